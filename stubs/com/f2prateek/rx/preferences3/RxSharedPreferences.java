// Stand-in for rx-preferences 3 (com.f2prateek.rx.preferences3), which no registry here serves:
// SharedPreferences values as RxJava 3 streams, with only the members that Plenary calls.
package com.f2prateek.rx.preferences3;

import android.content.SharedPreferences;

import io.reactivex.rxjava3.core.Observable;

public final class RxSharedPreferences {
    public final SharedPreferences preferences;
    public final Observable<String> keyChanges;

    private RxSharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        this.keyChanges = Observable.<String>create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> emitter.onNext(key);
            emitter.setCancellable(() -> preferences.unregisterOnSharedPreferenceChangeListener(listener));
            preferences.registerOnSharedPreferenceChangeListener(listener);
        }).share();
    }

    public static RxSharedPreferences create(SharedPreferences preferences) {
        return new RxSharedPreferences(preferences);
    }

    public Preference<Boolean> getBoolean(String key, Boolean defaultValue) {
        return new Preference<>(this, key, defaultValue, p -> p.getBoolean(key, defaultValue), (e, v) -> e.putBoolean(key, v));
    }

    public Preference<String> getString(String key, String defaultValue) {
        return new Preference<>(this, key, defaultValue, p -> p.getString(key, defaultValue), (e, v) -> e.putString(key, v));
    }

    public Preference<Integer> getInteger(String key, Integer defaultValue) {
        return new Preference<>(this, key, defaultValue, p -> p.getInt(key, defaultValue), (e, v) -> e.putInt(key, v));
    }

    public Preference<Long> getLong(String key, Long defaultValue) {
        return new Preference<>(this, key, defaultValue, p -> p.getLong(key, defaultValue), (e, v) -> e.putLong(key, v));
    }
}
