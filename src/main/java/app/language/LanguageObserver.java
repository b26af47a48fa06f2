/*
 * Handles three LanguageSelectionActivity callbacks, chosen by type: 0 saves the selected language
 * and closes the screen, 1 takes a clicked LanguageItem and rebuilds the list so only that item is
 * selected, and any other value renders a state in the adapter. Types 0 and 1 read the current
 * state from the view model, and type 1 writes its new state back there.
 */
package app.language;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.ListAdapter;

import com.dradedex.mrga.feature.language.LanguageSelectionActivity;
import com.dradedex.mrga.feature.language.LanguageSelectionViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.collections.CollectionsKt;

public final class LanguageObserver implements Consumer {
    public final int type;

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                LanguageSelectionActivity languageSelectionActivity = this.activity;
                int i = LanguageSelectionActivity.LANGUAGE_REQUEST;
                LanguageSelectionViewModel languageSelectionViewModel = languageSelectionActivity.getViewModel();
                LanguageSelectionViewModel.LanguageSelectionState value = languageSelectionViewModel.state.getValue();
                // If the state is not Content, nothing is saved but the activity still finishes
                // with its result.
                if (value instanceof LanguageSelectionViewModel.LanguageSelectionState.Content) {
                    Iterator<LanguageItem> iterator = ((LanguageSelectionViewModel.LanguageSelectionState.Content) value).languages.iterator();
                    LanguageItem languageItem;
                    // Store the code of the selected language; one must be selected
                    do {
                        // With no selected item this throws NoSuchElementException before anything
                        // is written, so finishWithResult is not reached.
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        languageItem = iterator.next();
                    } while (!languageItem.selected);
                    // apply updates the preferences in memory at once and writes to disk in the
                    // background, so finishing right after it does not wait for the disk write.
                    SharedPreferences.Editor editor = languageSelectionViewModel.prefs.edit();
                    editor.putString("current_language", languageItem.code);
                    editor.apply();
                }
                languageSelectionActivity.finishWithResult();
                return;
            case 1:
                LanguageSelectionActivity languageSelectionActivity2 = this.activity;
                LanguageItem languageItem3 = (LanguageItem) obj;
                int i2 = LanguageSelectionActivity.LANGUAGE_REQUEST;
                LanguageSelectionViewModel languageSelectionViewModel2 = languageSelectionActivity2.getViewModel();
                LanguageSelectionViewModel.LanguageSelectionState value2 = languageSelectionViewModel2.state.getValue();
                if (value2 instanceof LanguageSelectionViewModel.LanguageSelectionState.Content) {
                    Iterable languages = ((LanguageSelectionViewModel.LanguageSelectionState.Content) value2).languages;
                    // Capacity is the size of languages when it is a Collection, otherwise 10.
                    ArrayList<LanguageItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
                    // Only the clicked language ends up selected
                    for (LanguageItem item : (Iterable<LanguageItem>) languages) {
                        // Matching is by code: for [en selected, de, fr] and a click on de the new
                        // list is [en, de selected, fr].
                        boolean selected = Objects.equals(item.code, languageItem3.code);
                        // Items are rebuilt rather than changed in place because every field is
                        // final, and the new items then differ by equals from the old ones
                        // wherever the selection moved.
                        arrayList.add(new LanguageItem(item.universalName, item.localizedName, item.code, selected));
                    }
                    languageSelectionViewModel2.state.accept(new LanguageSelectionViewModel.LanguageSelectionState.Content(arrayList));
                }
                return;
            default:
                LanguageSelectionActivity languageSelectionActivity3 = this.activity;
                LanguageSelectionViewModel.LanguageSelectionState languageSelectionState = (LanguageSelectionViewModel.LanguageSelectionState) obj;
                int i3 = LanguageSelectionActivity.LANGUAGE_REQUEST;
                // States other than Content are ignored here and leave the adapter's current list
                // on screen.
                if (languageSelectionState instanceof LanguageSelectionViewModel.LanguageSelectionState.Content) {
                    ListAdapter listAdapter = languageSelectionActivity3.adapter;
                    // submitList hands the list to ListAdapter, which diffs it against the
                    // previous list off the main thread and updates only the rows that changed.
                    listAdapter.submitList(((LanguageSelectionViewModel.LanguageSelectionState.Content) languageSelectionState).languages);
                    return;
                }
                return;
        }
    }

    public LanguageObserver(LanguageSelectionActivity languageSelectionActivity, int i) {
        this.type = i;
        this.activity = languageSelectionActivity;
    }

    public final LanguageSelectionActivity activity;
}
