// Stand-in for com.f2prateek.rx.preferences3.Preference<Boolean> under the first commit's renamed name
// prefs.BooleanPreference: wraps the library's preference; values is its asObservable() (the stored value, then
// each change).
package prefs;

import com.f2prateek.rx.preferences3.Preference;

public final class BooleanPreference {
    public final Preference<Boolean> preference;
    public final ve.l_2<Boolean> values;

    public BooleanPreference(Preference<Boolean> preference) {
        this.preference = preference;
        this.values = new ve.l_2<>(preference.asObservable());
    }
}
