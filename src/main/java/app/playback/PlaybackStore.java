package app.playback;

import app.ui.PlayMediaEvent;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The media that the app plays now, for the player service and the screens that show it. */
public final class PlaybackStore {
    public static final PlaybackStore instance = new PlaybackStore();

    /** The last media asked to play; each new one replaces it. */
    public static final BehaviorSubject<PlayMediaEvent> subject = BehaviorSubject.create();

    /** Where a screen hands a media to play. */
    public static final Consumer<PlayMediaEvent> mediaEvents = subject::onNext;

    private PlaybackStore() {
    }

    /** The media playing now, or null. */
    public static PlayMediaEvent current() {
        return subject.getValue();
    }

    public static void publish(PlayMediaEvent event) {
        subject.onNext(event);
    }

    public static void setPlayMediaEvent(PlayMediaEvent event) {
        subject.onNext(event);
    }

    /** The media playing now, then each new one. */
    public static Observable<PlayMediaEvent> observe() {
        return subject;
    }

    public static Observable<PlayMediaEvent> observePlaybackState() {
        return subject;
    }
}
