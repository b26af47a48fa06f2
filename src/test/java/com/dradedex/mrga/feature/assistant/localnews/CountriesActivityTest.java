package com.dradedex.mrga.feature.assistant.localnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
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
        long end = System.currentTimeMillis() + 10_000;
        while (list.findViewHolderForAdapterPosition(0) == null) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // frames lay the list out
            Thread.sleep(20);
        }
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = null;
        while (started == null) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            started = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(CountrySourcesActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getString("selected_country", "").contains("France"));
    }
}
