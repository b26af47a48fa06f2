package app.tts;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import app.settings.tts.TtsInitListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import relays.FileQueue;
import relays.MutableValue;

import java.io.File;

public final class TtsEngineManager {
    public final SharedPreferences prefs;
    public final TextToSpeech tts;
    public final MutableValue<String> textQueue = new MutableValue<>();
    public final CompositeDisposable speechLock = new CompositeDisposable(0);
    public final FileQueue<File> fileQueue = new FileQueue<>();

    public TtsEngineManager(Context context, SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
        this.tts = new TextToSpeech(context, new TtsInitListener(this), sharedPreferences.getString("tts_engine", null));
    }
}
