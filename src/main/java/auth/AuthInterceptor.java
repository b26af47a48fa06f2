package auth;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlincollections.EmptyMaps;
import kotlincollections.MapUtils;
import kotlinjvm.Intrinsics;
import okhttp.Headers;
import okhttp.HttpUrl;
import okhttp.Interceptor;
import okhttp.Request;
import okhttp.RequestBody;
import okhttp.Response;
import okhttpinternal.RealInterceptorChain;
import okhttputil.Util;

/**
 * Sets the Authorization header of each request to the value supplied for its host.
 */
public final class AuthInterceptor implements Interceptor {
    public final AuthHeaderSource authHeaderSource;

    public AuthInterceptor(AuthHeaderSource authConsumer) {
        Intrinsics.checkNotNullParameter(authConsumer, "authConsumer");
        this.authHeaderSource = authConsumer;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        String host = realChain.request.url.host();
        Request request = realChain.request;
        Objects.requireNonNull(request);
        new LinkedHashMap<>();
        HttpUrl requestUrl = request.url;
        String method = request.method;
        RequestBody body = request.body;
        Map tags;
        if (request.tags.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = MapUtils.toMutableMap(request.tags);
        }
        Headers.Builder headers = request.headers.newBuilder();

        String authHeader = authHeaderSource.authorizationFor(host);
        if (authHeader != null) {
            Headers.Companion companion = Headers.Companion;
            companion.checkName("Authorization");
            companion.checkValue(authHeader, "Authorization");
            headers.removeAll("Authorization");
            headers.addLenient$okhttp("Authorization", authHeader);
        }
        if (requestUrl == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers builtHeaders = headers.build();
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = EmptyMaps.INSTANCE;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }

        return realChain.proceed(new Request(requestUrl, method, builtHeaders, body, immutableTags));
    }
}
