// Stand-in for retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory (final) under the first commit's renamed name
// yi.g_2: a CallAdapter.Factory that hands each call on to a real one; b is create().
package yi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class g_2 extends CallAdapter.Factory {
    private final RxJava3CallAdapterFactory real;

    private g_2(RxJava3CallAdapterFactory real) {
        this.real = real;
    }

    public static g_2 b() {
        return new g_2(RxJava3CallAdapterFactory.create());
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return real.get(returnType, annotations, retrofit);
    }
}
