/*
 * Turns TextToSpeech progress callbacks into an RxJava emitter. Each finished utterance id is
 * parsed as an index into items and emitted with that item's file. A counter shared through
 * Ref.IntRef advances until it equals the number of utterance ids, which completes the emitter.
 * The one-argument onError emits a RuntimeException, and the two-argument form logs its code and
 * then reaches it through the base class.
 */
package app.tts;

import android.speech.tts.UtteranceProgressListener;

import app.logging.Logs;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.rxjava3.core.Emitter;

import java.io.File;
import java.util.List;

public final class UtteranceListener extends UtteranceProgressListener {
    public final Emitter<Pair<String, File>> emitter;
    /**
     * Indexed by utterance id: id "2" maps to the File in the third Pair.
     */
    public final List<Pair<String, File>> items;
    /**
     * Owned by the caller and changed here; its starting value counts toward the completion total.
     */
    public final Ref.IntRef progress;
    public final List<String> utteranceIds;

    /** Reports each finished chunk to {@code observer} (a subject), as the emitter constructor does. */
    public UtteranceListener(io.reactivex.rxjava3.core.Observer<Pair<String, File>> observer, List<? extends Pair<String, ? extends File>> list, Ref.IntRef progressCounter, List<String> utteranceIdList) {
        this(new Emitter<Pair<String, File>>() {
            @Override
            public void onNext(Pair<String, File> value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        }, list, progressCounter, utteranceIdList);
    }

    public UtteranceListener(Emitter<Pair<String, File>> emitter, List<? extends Pair<String, ? extends File>> list, Ref.IntRef progressCounter, List<String> utteranceIdList) {
        this.emitter = emitter;
        this.items = (List<Pair<String, File>>) (List) list;
        this.progress = progressCounter;
        this.utteranceIds = utteranceIdList;
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public void onDone(String str) {
        Intrinsics.checkNotNullParameter(str, "utteranceId");
        // A non-numeric id throws NumberFormatException, and an id past the end of items throws
        // IndexOutOfBoundsException.
        this.emitter.onNext(new Pair(str, this.items.get(Integer.parseInt(str)).getSecond()));
        Ref.IntRef progressCounter = this.progress;
        // With three ids, the third onDone raises the count to 3 and completes the emitter; the
        // count tallies calls, not distinct ids.
        int i = progressCounter.element + 1;
        progressCounter.element = i;
        // Complete once every utterance has been synthesized
        if (i == this.utteranceIds.size()) {
            this.emitter.onComplete();
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public void onError(String str) {
        this.emitter.onError(new RuntimeException("Exception"));
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public void onError(String str, int i) {
        Logs.log(Intrinsics.stringPlus("on error ", Integer.valueOf(i)));
        // The base implementation forwards to onError(String), so every error code ends in the
        // RuntimeException above.
        super.onError(str, i);
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public void onStart(String str) {
    }
}
