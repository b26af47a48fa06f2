// Stand-in for rx-preferences' Preference interface (com.f2prateek.rx.preferences3.Preference, an interface in the
// library, a class in the stubs/ stand-in) under the first commit's renamed name preferences.Preference: one stored
// value.
package preferences;

public interface Preference<T> {
    T get();
}
