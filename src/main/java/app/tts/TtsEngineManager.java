package app.tts;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import app.settings.tts.TtsInitListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import relays.FileQueue;
import com.jakewharton.rxrelay3.BehaviorRelay;

import java.io.File;

public final class TtsEngineManager {
    public final SharedPreferences prefs;
    public final TextToSpeech tts;
    public final BehaviorRelay<String> textQueue = BehaviorRelay.create();
    public final CompositeDisposable speechLock = new CompositeDisposable();
    public final FileQueue<File> fileQueue = new FileQueue<>();

    public TtsEngineManager(Context context, SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
        this.tts = new TextToSpeech(context, new TtsInitListener(this), sharedPreferences.getString("tts_engine", null));
    }

    /** The texts to speak (the queue that the engine reads once it is ready). */
    public final BehaviorRelay<String> textToSpeak = textQueue;

    /** Disposables of the synthesis runs (the chunk files and their merging). */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** The speech engine. */
    public TextToSpeech getTtobj() {
        return tts;
    }

    /** Queues a text to be spoken: once the engine is ready it is synthesized into an audio file. */
    public void synthesize(String text) {
        textQueue.accept(text);
    }

    /** The audio files synthesized from the queued texts, one for each text. */
    public io.reactivex.Observable<File> newOutput() {
        return io.reactivex.Observable.create(emitter -> {
            io.reactivex.rxjava3.disposables.Disposable files = fileQueue.subscribe(emitter::onNext, emitter::onError);
            emitter.setCancellable(files::dispose);
        });
    }

    /** Stops the synthesis and frees the engine. */
    public void release() {
        speechLock.clear();
        disposables.clear();
        tts.stop();
        tts.shutdown();
    }
}
