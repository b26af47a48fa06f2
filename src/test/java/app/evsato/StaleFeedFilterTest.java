package app.evsato;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradedex.mrga.store.entities.SourceType;

import org.junit.Test;

import java.util.Collections;

import entity.FeedEntity;

/** A sync fetches the feeds not synced in the last 15 minutes, or every feed when forced. */
public class StaleFeedFilterTest {
    private static final long NOW = 10_000_000L;

    private static FeedEntity syncedAt(long lastSyncTime) {
        return new FeedEntity("http://a/feed.xml", "Daily News", null, "a", null, false, false, false, 0L, lastSyncTime,
                SourceType.Blog, Collections.emptyList(), Collections.emptyList());
    }

    @Test
    public void fetchesOnlyFeedsSyncedMoreThanFifteenMinutesAgoUnlessForced() {
        StaleFeedFilter periodic = new StaleFeedFilter(false, NOW);
        assertTrue(periodic.test(syncedAt(NOW - 16 * 60_000L)));
        assertFalse(periodic.test(syncedAt(NOW - 15 * 60_000L)));
        assertFalse(periodic.test(syncedAt(NOW - 60_000L)));
        assertTrue(new StaleFeedFilter(true, NOW).test(syncedAt(NOW - 60_000L)));
    }
}
