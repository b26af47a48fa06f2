/*
 * Lets a feed through for syncing when the sync is forced, or when more than 15 minutes separate
 * its last sync time from the cutoff.
 */
package app.evsato;

import entity.FeedEntity;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.concurrent.TimeUnit;

public final class StaleFeedFilter implements Predicate {
    public final boolean forced;
    public final long cutoffMillis;

    public StaleFeedFilter(boolean forced, long cutoffMillis) {
        this.forced = forced;
        this.cutoffMillis = cutoffMillis;
    }

    @Override
    public final boolean test(Object obj) {
        boolean forced = this.forced;
        long cutoffMillis = this.cutoffMillis;
        FeedEntity feedEntity = (FeedEntity) obj;
        // Fifteen minutes is 900,000 ms; a cutoff of 1,000,000 with lastSyncTime 100,000 gives
        // exactly that gap, so the feed is dropped.
        return forced || cutoffMillis - feedEntity.lastSyncTime > TimeUnit.MINUTES.toMillis(15L);
    }
}
