// Stand-in for com.google.android.exoplayer2.analytics.AnalyticsListener under the first commit's renamed name t4.s_2: the one callback q that a merged ListenerSet.Event lambda calls (its arguments are lost in the first commit's text), and the EventTime type a_2.
package t4;

public interface s_2 {
    void q();

    final class a_2 {
    }
}
