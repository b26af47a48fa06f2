// Stand-in for com.google.android.exoplayer2.analytics.AnalyticsListener under the first commit's renamed name analytics.PlaybackAnalyticsListener: the callbacks that ActionDispatcher's kinds 3 to 12 call (their arguments are lost in the first commit's text), and EventTime.
package analytics;

public interface PlaybackAnalyticsListener {
    void onMetadata();

    void onAudioSettingsChanged();

    void onMediaEntryChanged();

    void onItemsChanged();

    void onVideoDimensionsChanged();

    void onVideoSizeChanged();

    void onMediaInfoChanged();

    void onPlaybackSpeedChanged();

    void onPlaybackChange();

    void onLoadDetailsChanged();

    void onEvents();

    final class EventTime {
    }
}
