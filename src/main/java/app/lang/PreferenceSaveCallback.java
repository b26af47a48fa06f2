/*
 * Saves a picked item as JSON in the owning activity's shared preferences and then either
 * completes the selection or opens the next screen. One class serves two screens. The constructor
 * used fixes kind: 0 for the language-region activity and 1 for the country list. accept casts
 * target and the item to match that kind. Each branch builds a Moshi adapter from the activity's
 * moshi field and writes under its own key.
 */
package app.lang;

import android.content.Intent;
import android.content.SharedPreferences;

import callbacks.Consumer;

import checks.NullChecks;

import com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionActivity;
import com.dradedex.mrga.feature.assistant.googlenews.lang.LangRegion;
import com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicActivity;
import com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesActivity;
import com.dradedex.mrga.feature.assistant.localnews.countrylist.Country;
import com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySourcesActivity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Stores the picked language region or country as JSON in the preferences and
 * then moves on to the next screen.
 */
public final class PreferenceSaveCallback implements Consumer {
    /**
     * When true, accept calls completeSelection instead of starting the next screen.
     */
    public final boolean clearTask;
    public final int kind;
    /**
     * Either a GNewsLangRegionActivity or a CountriesActivity, depending on kind.
     */
    public final Object target;

    public PreferenceSaveCallback(CountriesActivity target, boolean clearTask) {
        kind = 1;
        this.target = target;
        this.clearTask = clearTask;
    }

    public PreferenceSaveCallback(GNewsLangRegionActivity target, boolean clearTask) {
        kind = 0;
        this.target = target;
        this.clearTask = clearTask;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0: {
                GNewsLangRegionActivity obj = (GNewsLangRegionActivity) target;
                boolean goHome = clearTask;
                LangRegion item = (LangRegion) t;
                int DEFAULT_STATE = GNewsLangRegionActivity.DEFAULT_STATE;
                NullChecks.checkArgumentNotNull(obj, "this$0");
                Moshi moshi = obj.moshi;
                JsonAdapter<LangRegion> invoke = null;
                // A null moshi field means the activity was not set up. throwUninitialized reports
                // it, and the throw null stops the branch before a null adapter is used.
                if (moshi == null) {
                    NullChecks.throwUninitialized("moshi");
                    throw null;
                }
                invoke = moshi.adapter(LangRegion.class);
                SharedPreferences.Editor editor = obj.getPrefs().edit();
                NullChecks.checkValueNotNull(editor, "editor");
                // The item becomes a JSON string under selected_lang_region. apply updates the
                // in-memory preferences at once and writes to disk in the background, so the next
                // screen can already read the value.
                editor.putString("selected_lang_region", invoke.toJson(item));
                editor.apply();
                if (goHome) {
                    obj.completeSelection();
                    return;
                } else {
                    final Intent intent = new Intent(obj, GNewsTopicActivity.class);
                    // Request code 108 routes the topic screen's result back to this activity's
                    // onActivityResult, so the language screen stays open underneath.
                    obj.startActivityForResult(intent, 108);
                    return;
                }
            }
            // Reached for kind 1, which only the CountriesActivity constructor sets.
            default: {
                CountriesActivity obj = (CountriesActivity) target;
                boolean goHome = clearTask;
                Country item = (Country) t;
                int FLAG_NONE = CountriesActivity.FLAG_NONE;
                NullChecks.checkArgumentNotNull(obj, "this$0");
                Moshi moshi = obj.moshi;
                JsonAdapter<Country> invoke = null;
                if (moshi == null) {
                    NullChecks.throwUninitialized("moshi");
                    throw null;
                }
                invoke = moshi.adapter(Country.class);
                SharedPreferences.Editor editor = obj.getPrefs().edit();
                NullChecks.checkValueNotNull(editor, "editor");
                // Stored under selected_country, a different key from the language branch, so the
                // two picks never overwrite each other.
                editor.putString("selected_country", invoke.toJson(item));
                editor.apply();
                if (goHome) {
                    obj.completeSelection();
                    return;
                } else {
                    final Intent intent = new Intent(obj, CountrySourcesActivity.class);
                    obj.startActivity(intent);
                    // Unlike the language branch, the country list finishes itself after starting
                    // the sources screen, so it leaves the back stack.
                    obj.finish();
                    return;
                }
            }
        }
    }
}
