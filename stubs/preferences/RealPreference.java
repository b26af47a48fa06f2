// Stand-in for rx-preferences' RealPreference (package-private in the library) under the first commit's renamed name
// preferences.RealPreference, done in plain code as the library does it: a stored value read through its adapter, and
// observable (the library's values) its current value, then each new one when its key changes.
// It extends the rx-preferences stand-in's Preference, as the first commit hands it where that type is asked for.
package preferences;

import android.content.SharedPreferences;

import io.reactivex.rxjava3.core.Observable;

public final class RealPreference<T> extends com.f2prateek.rx.preferences3.Preference<T> implements Preference<T> {
    /** How a value of type T is read from and written to SharedPreferences. */
    public interface Adapter<T> {
        T get(String key, SharedPreferences preferences, T defaultValue);

        void set(String key, T value, SharedPreferences.Editor editor);
    }

    private final SharedPreferences preferences;
    private final String key;
    private final T defaultValue;
    private final Adapter<T> adapter;

    public RealPreference(SharedPreferences preferences, String key, T defaultValue, Adapter<T> adapter,
                          Observable<String> keyChanges) {
        super(key, defaultValue, null);
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.adapter = adapter;
        this.observable = new observable.Observable<>(keyChanges.filter(key::equals).startWithItem("<init>").map(ignored -> get()));
    }

    @Override
    public Observable<T> asObservable() {
        return observable;
    }

    @Override
    public T get() {
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        return adapter.get(key, preferences, defaultValue);
    }
}
