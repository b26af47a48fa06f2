// Stand-in for retrofit2.converter.moshi.MoshiConverterFactory (final) under the first commit's renamed name
// zi.a_2: the factory of MoshiConverterFactory.create(moshi) with the given flags, wrapped, each call handed on.
package zi;

import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class a_2 extends Converter.Factory {
    private final MoshiConverterFactory factory;

    public a_2(Moshi moshi, boolean lenient, boolean failOnUnknown, boolean serializeNulls) {
        MoshiConverterFactory factory = MoshiConverterFactory.create(moshi);
        if (lenient) {
            factory = factory.asLenient();
        }
        if (failOnUnknown) {
            factory = factory.failOnUnknown();
        }
        if (serializeNulls) {
            factory = factory.withNullSerialization();
        }
        this.factory = factory;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
