package com.dradedex.mrga.feature.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import org.junit.Test;

public class RecommendedFeedVersionResponseTest {
    private final JsonAdapter<RecommendedFeedVersionResponse> adapter =
            new Moshi.Builder().build().adapter(RecommendedFeedVersionResponse.class);

    @Test
    public void readsTheBackendVersionAndWritesItBack() throws Exception {
        RecommendedFeedVersionResponse r =
                adapter.fromJson("{\"version\":\"7\",\"eventsVersion\":\"3\",\"lifetimeEnabled\":true,\"extra\":1}");
        assertEquals("7", r.version);
        assertEquals("3", r.eventsVersion);
        assertTrue(r.lifetimeEnabled);
        assertEquals(r, adapter.fromJson(adapter.toJson(r)));
    }

    @Test(expected = JsonDataException.class)
    public void refusesAResponseWithoutVersion() throws Exception {
        adapter.fromJson("{\"eventsVersion\":\"3\",\"lifetimeEnabled\":false}");
    }
}
