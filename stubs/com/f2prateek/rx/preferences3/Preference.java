// Stand-in for rx-preferences 3's Preference (see RxSharedPreferences): one stored value and its changes.
package com.f2prateek.rx.preferences3;

import android.content.SharedPreferences;

import java.util.function.BiConsumer;
import java.util.function.Function;

import observable.Observable;

public class Preference<T> {
    private final RxSharedPreferences owner;
    private final String key;
    private final T defaultValue;
    private final Function<SharedPreferences, T> reader;
    private final BiConsumer<SharedPreferences.Editor, T> writer;
    /** The current value, then each new one (as asObservable), as the first commit's observable.Observable. */
    public Observable<T> observable;

    Preference(RxSharedPreferences owner, String key, T defaultValue,
               Function<SharedPreferences, T> reader, BiConsumer<SharedPreferences.Editor, T> writer) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
        this.reader = reader;
        this.writer = writer;
        this.observable = new Observable<>(asObservable());
    }

    /** For a preference that reads and observes its value itself (the first commit's RealPreference). */
    protected Preference(String key, T defaultValue, Observable<T> observable) {
        this.owner = null;
        this.key = key;
        this.defaultValue = defaultValue;
        this.reader = null;
        this.writer = null;
        this.observable = observable;
    }

    public String key() {
        return key;
    }

    public T defaultValue() {
        return defaultValue;
    }

    public T get() {
        return owner.preferences.contains(key) ? reader.apply(owner.preferences) : defaultValue;
    }

    public void set(T value) {
        SharedPreferences.Editor editor = owner.preferences.edit();
        writer.accept(editor, value);
        editor.apply();
    }

    public boolean isSet() {
        return owner.preferences.contains(key);
    }

    public void delete() {
        owner.preferences.edit().remove(key).apply();
    }

    /** The current value, then each new one. */
    public io.reactivex.rxjava3.core.Observable<T> asObservable() {
        return owner.keyChanges.filter(key::equals).startWithItem(key).map(k -> get());
    }
}
