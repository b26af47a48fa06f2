// Stand-in for com.google.android.exoplayer2.analytics.AnalyticsCollector under the first commit's renamed name analytics.AnalyticsDispatcher: only the event times by event flag that a merged IterationFinishedEvent lambda reads.
package analytics;

import android.util.SparseArray;

public final class AnalyticsDispatcher {
    public final SparseArray<PlaybackAnalyticsListener.EventTime> eventTimes = new SparseArray<>();
}
