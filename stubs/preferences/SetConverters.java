// Stand-in for rx-preferences' StringSetAdapter (package-private in the library) under the first commit's renamed name
// preferences.SetConverters, done in plain code as the library does it: a string set stored as such.
package preferences;

import java.util.Collections;
import java.util.Set;

import android.content.SharedPreferences;

public final class SetConverters implements RealPreference.Adapter<Set<String>> {
    public static final SetConverters INSTANCE = new SetConverters();

    private SetConverters() {
    }

    @Override
    public Set<String> get(String key, SharedPreferences preferences, Set<String> defaultValue) {
        return Collections.unmodifiableSet(preferences.getStringSet(key, defaultValue));
    }

    @Override
    public void set(String key, Set<String> value, SharedPreferences.Editor editor) {
        editor.putStringSet(key, value);
    }
}
