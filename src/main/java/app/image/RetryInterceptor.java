/*
 * Sends each request once and returns the response if its code is in the 2xx range. On a non-2xx
 * response or an IOException, a plain-http URL is resent once with the scheme changed to https,
 * keeping method, body, headers and tags, and that second result is returned as is. An https URL
 * is not retried: its unsuccessful response is returned, or its IOException rethrown. Every
 * throwable leaves through sneakyThrow, so checked exceptions propagate although intercept
 * declares none.
 */
package app.image;

import okhttp3.internal.http.RealInterceptorChain;

import kotlin.collections.MapsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.internal.Util;

/** Retries a request that did not succeed once more over https. */
public final class RetryInterceptor implements Interceptor {

    public static final RetryInterceptor INSTANCE = new RetryInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request originalRequest = realChain.request();
            HttpUrl url = originalRequest.url();
            Response response = null;
            IOException error = null;

            try {
                response = realChain.proceed(originalRequest);
                if (response.isSuccessful()) {
                    return response;
                }
            } catch (IOException e) {
                error = e;
            }

            // Retry a single time over https when the request was not already secure.
            if (!url.isHttps()) {
                HttpUrl.Builder urlBuilder = url.newBuilder();
                urlBuilder.scheme("https");
                HttpUrl httpsUrl = urlBuilder.build();
                new LinkedHashMap<>();
                String method = originalRequest.method();
                RequestBody body = originalRequest.body();
                Map tags;
                if (originalRequest.getTags$okhttp().isEmpty()) {
                    tags = new LinkedHashMap<>();
                } else {
                    tags = MapsKt.toMutableMap(originalRequest.getTags$okhttp());
                }
                Headers headers = originalRequest.headers().newBuilder().build();
                byte[] sharedBytes = Util.EMPTY_BYTE_ARRAY;
                Map immutableTags;
                if (tags.isEmpty()) {
                    immutableTags = MapsKt.emptyMap();
                } else {
                    // Tags are copied into a read-only map so the retried request holds its own
                    // copy.
                    immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                }
                Request httpsRequest = new Request(httpsUrl, method, headers, body, immutableTags);
                // The failed response is closed before retrying so its body and connection are
                // released; it is null when the first attempt threw.
                if (response != null) {
                    response.close();
                }
                return realChain.proceed(httpsRequest);
            }

            // Reached only for https URLs: with no response the first attempt threw, so its
            // IOException is rethrown.
            if (response == null) {
                throw error;
            }
            return response;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With T inferred as an unchecked type at the call site and the cast erased, any
        // throwable, checked or not, is rethrown unchanged.
        throw (T) thrown;
    }
}
