/*
 * Rebuilds every outgoing OkHttp request with the same url, method, body, tags and headers. It
 * asks AuthHeaderSource for a value keyed by the request's host, and if one is returned, makes it
 * the request's single Authorization header. When the source returns null, the copied headers pass
 * on unchanged. The rebuilt request goes to the rest of the chain and its response is returned as
 * is. The chain must be a RealInterceptorChain, or the cast fails.
 */
package auth;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import java.io.IOException;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.internal.Util;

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
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        // Only the host is passed to the source, so every path and scheme on one host gets the
        // same header.
        String host = realChain.request().url().host();
        Request request = realChain.request();
        Objects.requireNonNull(request);
        new LinkedHashMap<>();
        HttpUrl requestUrl = request.url();
        String method = request.method();
        RequestBody body = request.body();
        Map tags;
        // Tags are copied into a mutable map; an empty tag map skips the copy.
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = MapsKt.toMutableMap(request.getTags$okhttp());
        }
        Headers.Builder headers = request.headers().newBuilder();

        String authHeader = authHeaderSource.authorizationFor(host);
        if (authHeader != null) {
            Headers.Companion companion = Headers.Companion;
            companion.of("Authorization", authHeader); // checks the name and the value
            // Removing first ensures the new value replaces any header the caller set instead of
            // adding a second one; the lenient add skips a second check, since the line above
            // already checked the name and value.
            headers.removeAll("Authorization");
            headers.addLenient$okhttp("Authorization", authHeader);
        }
        if (requestUrl == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers builtHeaders = headers.build();
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        Map immutableTags;
        // Empty tags become an empty map; otherwise an unmodifiable copy is made, so later changes
        // to the working map cannot reach the built request.
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }

        return realChain.proceed(new Request(requestUrl, method, builtHeaders, body, immutableTags));
    }
}
