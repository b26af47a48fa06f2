package app.image;

import chain.RealInterceptorChain;

import collections.EmptyMaps;
import collections.MapUtils;

import http.Headers;
import http.HttpUrl;
import http.Interceptor;
import http.Request;
import http.RequestBody;
import http.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import util.HttpUtil;

/** Retries a request that did not succeed once more over https. */
public final class RetryInterceptor implements Interceptor {

    public static final RetryInterceptor INSTANCE = new RetryInterceptor();

    @Override
    public final Response a(Interceptor.Chain chain) {
        try {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request originalRequest = realChain.f;
            HttpUrl url = originalRequest.b;
            Response response = null;
            IOException error = null;

            try {
                response = realChain.b(originalRequest);
                if (response.f()) {
                    return response;
                }
            } catch (IOException e) {
                error = e;
            }

            // Retry a single time over https when the request was not already secure.
            if (!url.a) {
                HttpUrl.Builder urlBuilder = url.g();
                urlBuilder.e("https");
                HttpUrl httpsUrl = urlBuilder.a();
                new LinkedHashMap<>();
                String method = originalRequest.c;
                RequestBody body = originalRequest.e;
                Map tags;
                if (originalRequest.f.isEmpty()) {
                    tags = new LinkedHashMap<>();
                } else {
                    tags = MapUtils.toMutableMap(originalRequest.f);
                }
                Headers headers = originalRequest.d.e().c();
                byte[] sharedBytes = HttpUtil.SHARED_BYTES;
                Map immutableTags;
                if (tags.isEmpty()) {
                    immutableTags = EmptyMaps.EMPTY;
                } else {
                    immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                }
                Request httpsRequest = new Request(httpsUrl, method, headers, body, immutableTags);
                if (response != null) {
                    response.close();
                }
                return realChain.b(httpsRequest);
            }

            if (response == null) {
                throw error;
            }
            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
