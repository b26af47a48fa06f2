package com.dradedex.mrga.feature.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;
import app.ui.AssetFileReader;
import app.ui.AssetReader;
import com.dradedex.mrga.feature.assistant.events.sources.EventSource;
import com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesViewModel;
import com.dradedex.mrga.feature.assistant.localnews.countrylist.Country;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

/** The data the assistants read: the bundled countries and event sources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AssistantDataTest {

    @Test
    public void countriesLoadFromAssetsIntoTheViewModel() throws Exception {
        AssetReader assets = new AssetFileReader(RuntimeEnvironment.getApplication());
        CountriesViewModel vm = new CountriesViewModel(assets);
        List<Country> countries = null;
        for (int i = 0; i < 100 && countries == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            countries = vm.countries.getValue();
        }
        assertFalse(countries.isEmpty());
        assertEquals(new Country(1, "France", "🇫🇷"), countries.get(0));
    }

    @Test
    public void eventSourcesRoundTripThroughTheirAdapter() throws Exception {
        JsonAdapter<List<EventSource>> adapter = new Moshi.Builder().build()
                .adapter(Types.newParameterizedType(List.class, EventSource.class));
        List<EventSource> sources = adapter.fromJson("[{\"eventId\":7,\"sourceName\":\"BBC\",\"sourceImageUrl\":\"i\","
                + "\"primaryFeedUrl\":\"https://feeds.bbci.co.uk/news/rss.xml\",\"sourceDomain\":\"bbc.co.uk\"}]");
        assertEquals(7, sources.get(0).getEventId());
        assertEquals(true, sources.get(0).isRssInfoBlank());
        assertEquals(sources, adapter.fromJson(adapter.toJson(sources)));
    }
}
