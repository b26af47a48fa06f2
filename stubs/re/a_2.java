// Stand-in for dagger.internal.DoubleCheck (final) under the first commit's renamed name re.a_2: wraps a
// DoubleCheck of the provider; a = lazy; c = the mark of a value not yet made.
package re;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class a_2<T> implements vf.a_2<T>, ke.a_2<T> {
    /** DoubleCheck's mark of a value not yet made (its own is private). */
    public static final Object c = new Object();

    private final Provider<T> provider;

    public a_2(Provider<T> provider) {
        this.provider = DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return provider.get();
    }

    public static <T> ke.a_2<T> a(Provider<T> provider) {
        if (provider instanceof a_2) {
            return (a_2<T>) provider;
        }
        return new a_2<>(provider);
    }
}
