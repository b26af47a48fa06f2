/*
 * Strips three Base64-encoded metadata headers (articleLink, title, feedName) from each outgoing
 * request and attaches their decoded values to the response instead. Each value is decoded with
 * okio's decodeBase64, which yields null for invalid Base64, and read in the platform default
 * charset. The link and title fall back to the request URL string; the feed name has no fallback.
 * The request is rebuilt without those headers and forwarded, then the response is copied field by
 * field with its body wrapped in TrackedResponseBody.
 */
package app.image;

import okhttp3.internal.http.RealInterceptorChain;

import okio.ByteString;

import kotlin.collections.MapsKt;

import okhttp3.internal.connection.Exchange;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.playback.TrackedResponseBody;

import okhttp3.internal.Util;

/**
 * Moves the article metadata headers off the outgoing request and into a tracked response body.
 */
public final class ArticleMetadataInterceptor implements Interceptor {
    public static final ArticleMetadataInterceptor INSTANCE = new ArticleMetadataInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        ImageDefaults defaults = ImageDefaults.NONE;
        String articleUrl = null;
        String feedName = null;
        String title = null;

        // The cast ties this interceptor to OkHttp's own chain class; any other Chain
        // implementation fails here with ClassCastException.
        RealInterceptorChain ci = (RealInterceptorChain) chain;
        String rawUrl = ci.request().header("articleLink");

        if (rawUrl != null) {
            // Example: a header value of SGVsbG8= decodes to the text Hello, while a value with
            // characters outside the Base64 alphabet yields null and leaves articleUrl unset.
            final ByteString decoded = ByteString.Companion.decodeBase64(rawUrl);
            if (decoded != null) {
                articleUrl = decoded.string(Charset.defaultCharset());
            }
        }

        if (articleUrl == null) {
            // Fall back to the request URL.
            articleUrl = ci.request().url().toString();
        }

        String rawTitle = ci.request().header("title");
        if (rawTitle != null) {
            final ByteString decoded = ByteString.Companion.decodeBase64(rawTitle);
            if (decoded != null) {
                title = decoded.string(Charset.defaultCharset());
            }
        }

        // A missing or undecodable title header makes the title the full request URL string.
        if (title == null) {
            title = ci.request().url().toString();
        }

        String rawFeed = ci.request().header("feedName");
        // The feed name reaches TrackedResponseBody as null when the header is absent or not valid
        // Base64.
        if (rawFeed != null) {
            final ByteString decoded = ByteString.Companion.decodeBase64(rawFeed);
            if (decoded != null) {
                feedName = decoded.string(Charset.defaultCharset());
            }
        }

        // Remove headers before sending the request to the server.
        Request request = ci.request();
        new LinkedHashMap<>();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        Map tags;
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = MapsKt.toMutableMap(request.getTags$okhttp());
        }
        Headers.Builder headersBuilder = request.headers().newBuilder();
        // removeAll drops every header with that name, matched case-insensitively, so repeated
        // copies are removed too.
        headersBuilder.removeAll("articleLink");
        headersBuilder.removeAll("title");
        headersBuilder.removeAll("feedName");
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.build();
        byte[] sharedBytes = Util.EMPTY_BYTE_ARRAY;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }

        // Everything downstream, including the server, sees the request without the three metadata
        // headers; URL, method, body and tags carry over unchanged.
        Response originalResponse = ci.proceed(new Request(url, method, headers, body, immutableTags));

        // Copy the response, replacing its body with one that carries the article metadata.
        Request responseRequest = originalResponse.request();
        Protocol protocol = originalResponse.protocol();
        int code = originalResponse.code();
        String message = originalResponse.message();
        Handshake handshake = originalResponse.handshake();
        Headers.Builder responseHeaders = originalResponse.headers().newBuilder();
        Response networkResponse = originalResponse.networkResponse();
        Response cacheResponse = originalResponse.cacheResponse();
        Response priorResponse = originalResponse.priorResponse();
        long sentAtMillis = originalResponse.sentRequestAtMillis();
        long receivedAtMillis = originalResponse.receivedResponseAtMillis();
        Exchange exchange = originalResponse.exchange();
        // The original body is handed to the wrapper as is; this method neither reads nor closes
        // it.
        TrackedResponseBody trackedBody = new TrackedResponseBody(feedName, originalResponse.body(), articleUrl, title);
        // A negative status code or a missing request, protocol or message stops here with
        // IllegalStateException before the constructor is called.
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        if (responseRequest == null) {
            throw new IllegalStateException("request == null");
        }
        if (protocol == null) {
            throw new IllegalStateException("protocol == null");
        }
        if (message == null) {
            throw new IllegalStateException("message == null");
        }
        // Timing, handshake, related responses and the exchange are carried over, so only the body
        // differs from the original response.
        return new Response(responseRequest, protocol, message, code, handshake, responseHeaders.build(),
            trackedBody, networkResponse, cacheResponse, priorResponse, sentAtMillis, receivedAtMillis, exchange);
    }
}
