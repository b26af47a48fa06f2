// Stand-in for com.f2prateek.rx.preferences3.RxSharedPreferences (final; the stubs/ stand-in of rx-preferences 3) under
// the first commit's renamed name f4.f_2: wraps a real one and hands each call on (a is getBoolean, b is getString,
// each preference handed on as the f4.c_2 stand-in).
package f4;

import com.f2prateek.rx.preferences3.RxSharedPreferences;

public final class f_2 {
    private final RxSharedPreferences real;

    public f_2(RxSharedPreferences real) {
        this.real = real;
    }

    public c_2<Boolean> a(String key, Boolean defaultValue) {
        return new c_2<>(real.getBoolean(key, defaultValue));
    }

    public c_2<String> b(String key, String defaultValue) {
        return new c_2<>(real.getString(key, defaultValue));
    }
}
