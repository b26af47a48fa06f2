package com.dradedex.mrga.feature.assistant.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.assistant.EventItem;
import app.assistant.PopularSiteItem;
import app.ui.ApiUrls;
import backend.BackendServer;
import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Premium;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.assistant.events.sources.EventSourcesActivity;
import com.dradedex.mrga.feature.assistant.medium.MediumAssistActivity;
import com.dradedex.mrga.feature.premium.PremiumActivity;
import com.dradedex.mrga.sync.DataSyncWorker;
import com.dradedex.plenary.R;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The assistant hub lists the running events the data sync fetched from the backend, then the popular sites. */
@RunWith(RobolectricTestRunner.class)
public class AssistantListActivityTest {
    private BackendServer backend;

    @After
    public void letGoOfTheApp() throws Exception {
        System.clearProperty(ApiUrls.BACKEND_URL_PROPERTY);
        if (backend != null) backend.close();
        AppProcess.reset();
    }

    @Test
    public void eventsFromTheBackendComeFirstAndOpenTheirSources() throws Exception {
        backend = BackendServer.start();
        System.setProperty(ApiUrls.BACKEND_URL_PROPERTY, backend.baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        OneTimeWorkRequest sync = OneTimeWorkRequest.from(DataSyncWorker.class);
        WorkManager.getInstance(app).enqueue(sync);
        Waits.until(() -> WorkManager.getInstance(app).getWorkInfoById(sync.getId()).get().getState().isFinished());

        AssistantListActivity activity = Robolectric.buildActivity(AssistantListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvPopularSites);
        RecyclerView.ViewHolder eventRow = Waits.until(() -> list.findViewHolderForAdapterPosition(1));
        EventItem event = (EventItem) activity.adapter.items.get(1);
        assertEquals("Local Election", event.event.title);
        assertEquals(FeedSource.values().length + 3, activity.adapter.getItemCount()); // two headers, one event

        eventRow.itemView.performClick();
        Intent started = Waits.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(EventSourcesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Local Election", started.getStringExtra("event_title"));

        // The popular sites are premium; without a purchase a tap offers the premium screen.
        assertEquals(new PopularSiteItem(FeedSource.values()[0]), activity.adapter.items.get(3));
        Waits.until(() -> list.findViewHolderForAdapterPosition(3)).itemView.performClick();
        started = Waits.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(PremiumActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aPayingUserSeesTheSiteRowsAndATapOpensItsAssistant() throws Exception {
        Premium.buy();
        AssistantListActivity activity = Robolectric.buildActivity(AssistantListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvPopularSites);
        Waits.until(() -> activity.adapter.isPremium());
        for (int position : new int[] {1, 2}) { // Google News, Medium: the placeholders are blank, the rows have a size
            RecyclerView.ViewHolder row = Waits.until(() -> list.findViewHolderForAdapterPosition(position));
            assertTrue("row " + position + " is " + row.itemView.getHeight() + " px high", row.itemView.getHeight() > 40);
        }
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = Waits.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MediumAssistActivity.class.getName(), started.getComponent().getClassName());
    }
}
