package com.dradedex.mrga.feature.assistant.localnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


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

/** J47: the countries are listed; picking one stores it and opens its news sources. */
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
        Waits.until(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick(); // once frames lay it out
        Intent started = Waits.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(CountrySourcesActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getString("selected_country", "").contains("France"));
    }
}
