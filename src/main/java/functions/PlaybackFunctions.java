package functions;

import app.ui.PlayMediaEvent;
import io.reactivex.rxjava3.functions.Function;

/** The saved-article reader's mapping of the app's playback events. */
public enum PlaybackFunctions implements Function<PlayMediaEvent, PlayMediaEvent> {
    /**
     * Each event as it comes (a new player or new media): the reader attaches the player when the media is
     * its article's audio.
     */
    SELECTOR;

    @Override
    public PlayMediaEvent apply(PlayMediaEvent event) {
        return event;
    }
}
