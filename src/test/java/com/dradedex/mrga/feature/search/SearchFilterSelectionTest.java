package com.dradedex.mrga.feature.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.search.handlers.FilterSelectionItem;
import app.search.handlers.FilterSelectionUiItem;
import kotlin.Unit;

/** Picking search filters per group counts the picks, and submitting hands on only the picked ones. */
public class SearchFilterSelectionTest {
    private final Map<String, List<FilterSelectionItem>> submitted = new HashMap<>();

    private SearchFilterSelectionViewModel.ViewState start() {
        LinkedHashMap<String, List<FilterSelectionUiItem>> items = new LinkedHashMap<>();
        items.put("Feeds", Arrays.asList(new FilterSelectionUiItem("Feeds", "a", "Daily News", false),
                new FilterSelectionUiItem("Feeds", "b", "Tech Today", false)));
        items.put("Tags", Arrays.asList(new FilterSelectionUiItem("Tags", "t", "Later", true)));
        LinkedHashMap<String, String> counts = new LinkedHashMap<>();
        counts.put("Feeds", "0");
        counts.put("Tags", "1");
        return new SearchFilterSelectionViewModel.ViewState.Content(items, result -> {
            submitted.putAll(result);
            return Unit.INSTANCE;
        }, "Feeds", counts);
    }

    @Test
    public void togglesCountsAndSubmitsThePickedItemsByGroup() {
        SearchFilterSelectionViewModel.ViewState state = start().toggleItem(1);
        assertEquals("1", ((SearchFilterSelectionViewModel.ViewState.Content) state).getSelectedCountMap().get("Feeds"));

        state.submit();
        assertEquals(1, submitted.get("Feeds").size());
        assertEquals("b", submitted.get("Feeds").get(0).name);
        assertEquals("t", submitted.get("Tags").get(0).name);
    }

    @Test
    public void recountClearsEveryPick() {
        SearchFilterSelectionViewModel.ViewState state = start().toggleItem(0).recount();
        state.submit();
        assertTrue(submitted.get("Feeds").isEmpty());
        assertTrue(submitted.get("Tags").isEmpty());
        assertEquals("0", ((SearchFilterSelectionViewModel.ViewState.Content) state).getSelectedCountMap().get("Tags"));
    }
}
