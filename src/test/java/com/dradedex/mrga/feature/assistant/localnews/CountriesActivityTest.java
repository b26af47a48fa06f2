package com.dradedex.mrga.feature.assistant.localnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesActivity;
import com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySourcesActivity;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The countries are listed; picking one stores it and opens its news sources, whose country line picks another.
 *  The "Suggest your country" and "Suggest a news source" cards at the lists' ends open the suggestion form. */
@RunWith(RobolectricTestRunner.class)
public class CountriesActivityTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    @Test
    public void pickingACountryStoresItAndOpensItsSources() throws Exception {
        CountriesActivity activity = Robolectric.buildActivity(CountriesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvCountries);
        suggest(activity, list, R.string.suggest_your_country);
        list.scrollToPosition(0);
        Waits.until(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick(); // once frames lay it out
        Intent started = Waits.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(CountrySourcesActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getString("selected_country", "").contains("France"));

        ActivityController<CountrySourcesActivity> screen = Robolectric.buildActivity(CountrySourcesActivity.class, started).setup();
        CountrySourcesActivity sources = screen.get();
        suggest(sources, sources.findViewById(R.id.rvCountrySources), R.string.suggest_a_news_source);

        // the country's line opens the countries again; Germany picked there brings back its sources
        sources.findViewById(R.id.tvCountry).performClick();
        Intent change = shadowOf(sources).getNextStartedActivityForResult().intent;
        assertEquals(new ComponentName(sources, CountriesActivity.class), change.getComponent());
        CountriesActivity picker = Robolectric.buildActivity(CountriesActivity.class, change).setup().get();
        RecyclerView countries = picker.findViewById(R.id.rvCountries);
        Waits.until(() -> countries.findViewHolderForAdapterPosition(1)).itemView.performClick();
        Waits.until(picker::isFinishing);
        shadowOf(sources).receiveResult(change, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Waits.until(() -> Waits.withText(screen.get().findViewById(R.id.rvCountrySources), "Der Spiegel"));
        assertTrue(((TextView) screen.get().findViewById(R.id.tvCountry)).getText().toString().contains("Germany"));
    }

    /** Taps the suggestion card at the end of the list: the suggestion form opens in the browser. */
    private static void suggest(Activity screen, RecyclerView list, int title) throws Exception {
        View card = Waits.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            View text = Waits.withText(list, screen.getString(title));
            return text == null ? null : (View) text.getParent();
        });
        card.performClick();
        Intent form = Waits.until(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        assertTrue(form.getDataString().contains("viewform"));
    }
}
