package com.dradedex.mrga.feature.assistant.events;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;


import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.assistant.events.sources.EventSourcesActivity;
import com.dradedex.plenary.R;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An event's news sources, as the daily data sync stored them, listed by name under the event's title. */
@RunWith(RobolectricTestRunner.class)
public class EventSourcesActivityTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    @Test
    public void listsOnlyTheEventsSourcesByName() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("events", 0).edit().putString("event_sources",
                "[" + source(1, "Zeta News") + "," + source(2, "Other Event") + "," + source(1, "Alpha Times") + "]").commit();
        Intent intent = new Intent(app, EventSourcesActivity.class).putExtra("event_id", 1).putExtra("event_title", "Elections");
        EventSourcesActivity activity = Robolectric.buildActivity(EventSourcesActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.rvCountrySources);
        Waits.until(() -> list.findViewHolderForAdapterPosition(1)); // the rows on screen
        assertEquals(2, activity.getAdapter().getItemCount());
        assertEquals("Alpha Times", activity.getAdapter().getCurrentList().get(0).getSourceName());
        assertEquals("News sources for Elections",
                String.valueOf(((MaterialToolbar) activity.findViewById(R.id.toolbar)).getTitle()));
    }

    private static String source(int eventId, String name) {
        return "{\"eventId\": " + eventId + ", \"sourceName\": \"" + name + "\", \"sourceImageUrl\": \"http://127.0.0.1/i.png\","
                + " \"primaryFeedUrl\": \"http://127.0.0.1/" + eventId + ".xml\", \"sourceDomain\": \"example.org\"}";
    }
}
