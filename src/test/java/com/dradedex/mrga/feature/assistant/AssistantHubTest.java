package com.dradedex.mrga.feature.assistant;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import app.assistant.AssistantItem;
import app.assistant.EventItem;
import app.assistant.HeaderItem;
import app.assistant.PopularSiteItem;
import app.ui.AssetFileReader;
import com.dradedex.mrga.feature.assistant.list.AssistantListViewModel;
import com.dradedex.mrga.feature.assistant.list.FeedSource;
import com.dradedex.plenary.R;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The assistant hub: the running events from the stored backend list, then the popular sites. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AssistantHubTest {

    private List<AssistantItem> hub(String events) throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("hub", Context.MODE_PRIVATE);
        prefs.edit().putString("events", events).commit();
        Moshi moshi = new Moshi.Builder().add(Date.class, new Rfc3339DateJsonAdapter().nullSafe()).build();
        AssistantListViewModel vm = new AssistantListViewModel(prefs, moshi,
                new AssetFileReader(RuntimeEnvironment.getApplication()));
        List<AssistantItem> items = null;
        for (int i = 0; i < 100 && items == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            items = vm.getEvents().getValue();
        }
        return items;
    }

    @Test
    public void withoutEventsTheHubListsThePopularSites() throws Exception {
        List<AssistantItem> items = hub("");
        assertEquals(new HeaderItem(R.string.assistant_list_title), items.get(0));
        assertEquals(FeedSource.values().length + 1, items.size());
        assertEquals(new PopularSiteItem(FeedSource.values()[0]), items.get(1));
    }

    @Test
    public void runningEventsComeFirstInTheirOrderWithTheirCountrysFlag() throws Exception {
        List<AssistantItem> items = hub("["
                + "{\"id\":1,\"title\":\"Election\",\"sortOrder\":2,\"startDate\":\"2020-01-01T00:00:00Z\","
                + "\"endDate\":\"2100-01-01T00:00:00Z\",\"countryIds\":[1]},"
                + "{\"id\":2,\"title\":\"Past games\",\"sortOrder\":0,\"startDate\":\"2020-01-01T00:00:00Z\","
                + "\"endDate\":\"2021-01-01T00:00:00Z\",\"countryIds\":[2]},"
                + "{\"id\":3,\"title\":\"Summit\",\"sortOrder\":1,\"startDate\":\"2020-01-01T00:00:00Z\","
                + "\"endDate\":\"2100-01-01T00:00:00Z\",\"countryIds\":[1,2]}]");
        assertEquals(new HeaderItem(R.string.assistant_events_title), items.get(0));
        assertEquals("Summit", ((EventItem) items.get(1)).event.title);
        assertEquals("\ud83c\udf0e", ((EventItem) items.get(1)).event.tag);
        assertEquals("Election", ((EventItem) items.get(2)).event.title);
        assertEquals("\ud83c\uddeb\ud83c\uddf7", ((EventItem) items.get(2)).event.tag);
        assertEquals(new HeaderItem(R.string.assistant_list_title), items.get(3));
    }
}
