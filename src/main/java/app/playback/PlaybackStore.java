package app.playback;

import app.ui.PlayMediaEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The media the app is playing, shared by the screens and the media service: the last {@link PlayMediaEvent}
 * published (its player and what it plays), or none before anything played.
 */
public final class PlaybackStore {
    public static final PlaybackStore instance = new PlaybackStore();

    /** Holds the latest event and replays it to each new observer. */
    public static final BehaviorSubject<PlayMediaEvent> subject = BehaviorSubject.create();

    /** Where Kotlin callers push a new event. */
    public static final Consumer<PlayMediaEvent> mediaEvents = PlaybackStore::publish;

    private PlaybackStore() {
    }

    /** The event now playing, or null when nothing has played yet. */
    public static PlayMediaEvent current() {
        return subject.getValue();
    }

    /**
     * Publishes the event; the player published before it pauses first (while it is still the current one, so
     * that its position is stored), so that one episode plays at a time.
     */
    public static void publish(PlayMediaEvent event) {
        PlayMediaEvent before = current();
        if (before != null && before.player != event.player) {
            before.player.pause();
        }
        subject.onNext(event);
    }

    public static void setPlayMediaEvent(PlayMediaEvent event) {
        publish(event);
    }

    /** The current event and each one published after it. */
    public static Observable<PlayMediaEvent> observe() {
        return subject.hide();
    }

    /** The playback state, as the events that change it (a new player or new media). */
    public static Observable<PlayMediaEvent> observePlaybackState() {
        return observe();
    }
}
