package dispatch;

import com.dradedex.mrga.feature.assistant.googlenews.lang.LangRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.lang.LangRegionComparatorSecondary;
import io.reactivex.rxjava3.functions.Function;

/** Sorts the language regions that match a search by their display names. */
public final class SearchResultMapper implements Function<List<LangRegion>, List<LangRegion>> {
    public static final SearchResultMapper INSTANCE = new SearchResultMapper();

    private SearchResultMapper() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<LangRegion> apply(List<LangRegion> regions) {
        List<LangRegion> sorted = new ArrayList<>(regions);
        Collections.sort(sorted, new LangRegionComparatorSecondary<LangRegion>());
        return sorted;
    }
}
