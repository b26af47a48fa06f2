// Stand-in for rx-preferences 3's Preference (its RealPreference; a final class in the stubs/ stand-in) under the first
// commit's renamed name f4.c_2: wraps a real one; e is its values (asObservable) as the ve.l_2 stand-in.
package f4;

import com.f2prateek.rx.preferences3.Preference;

import ve.l_2;

public final class c_2<T> {
    public final l_2<T> e;

    public c_2(Preference<T> real) {
        this.e = new l_2<>(real.asObservable());
    }
}
