package com.dradedex.mrga.feature.assistant.googlenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionActivity;
import com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicActivity;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Google News' languages and regions are listed; picking one stores it and opens its topics. */
@RunWith(RobolectricTestRunner.class)
public class GNewsLangRegionActivityTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    @Test
    public void pickingALanguageRegionStoresItAndOpensItsTopics() throws Exception {
        GNewsLangRegionActivity activity = Robolectric.buildActivity(GNewsLangRegionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvLangRegions);
        Waits.until(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick(); // once frames lay it out
        Intent started = Waits.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(GNewsTopicActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(activity).getString("selected_lang_region", null));
    }
}
