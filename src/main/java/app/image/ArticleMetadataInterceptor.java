package app.image;

import chain.RealInterceptorChain;

import codec.UrlCodec;

import collections.EmptyMaps;
import collections.MapUtils;

import connection.Exchange;

import http.Handshake;
import http.Headers;
import http.HttpUrl;
import http.Interceptor;
import http.Protocol;
import http.Request;
import http.RequestBody;
import http.Response;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.playback.TrackedResponseBody;

import util.HttpUtil;

/**
 * Moves the article metadata headers off the outgoing request and into a tracked response body.
 */
public final class ArticleMetadataInterceptor implements Interceptor {
    public static final ArticleMetadataInterceptor INSTANCE = new ArticleMetadataInterceptor();

    @Override
    public final Response a(Interceptor.Chain chain) {
        ImageDefaults defaults = ImageDefaults.NONE;
        String articleUrl = null;
        String feedName = null;
        String title = null;

        RealInterceptorChain ci = (RealInterceptorChain) chain;
        String rawUrl = ci.f.d.b("articleLink");

        if (rawUrl != null) {
            final UrlCodec decoded = UrlCodec.Companion.decode(rawUrl);
            if (decoded != null) {
                articleUrl = decoded.asString(Charset.defaultCharset());
            }
        }

        if (articleUrl == null) {
            // Fall back to the request URL.
            articleUrl = ci.f.b.j;
        }

        String rawTitle = ci.f.d.b("title");
        if (rawTitle != null) {
            final UrlCodec decoded = UrlCodec.Companion.decode(rawTitle);
            if (decoded != null) {
                title = decoded.asString(Charset.defaultCharset());
            }
        }

        if (title == null) {
            title = ci.f.b.j;
        }

        String rawFeed = ci.f.d.b("feedName");
        if (rawFeed != null) {
            final UrlCodec decoded = UrlCodec.Companion.decode(rawFeed);
            if (decoded != null) {
                feedName = decoded.asString(Charset.defaultCharset());
            }
        }

        // Remove headers before sending the request to the server.
        Request request = ci.f;
        new LinkedHashMap<>();
        HttpUrl url = request.b;
        String method = request.c;
        RequestBody body = request.e;
        Map tags;
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = MapUtils.toMutableMap(request.f);
        }
        Headers.Builder headersBuilder = request.d.e();
        headersBuilder.d("articleLink");
        headersBuilder.d("title");
        headersBuilder.d("feedName");
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.c();
        byte[] sharedBytes = HttpUtil.SHARED_BYTES;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = EmptyMaps.EMPTY;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }

        Response originalResponse = ci.b(new Request(url, method, headers, body, immutableTags));

        // Copy the response, replacing its body with one that carries the article metadata.
        Request responseRequest = originalResponse.j;
        Protocol protocol = originalResponse.k;
        int code = originalResponse.m;
        String message = originalResponse.l;
        Handshake handshake = originalResponse.n;
        Headers.Builder responseHeaders = originalResponse.o.e();
        Response networkResponse = originalResponse.q;
        Response cacheResponse = originalResponse.r;
        Response priorResponse = originalResponse.s;
        long sentAtMillis = originalResponse.t;
        long receivedAtMillis = originalResponse.u;
        Exchange exchange = originalResponse.v;
        TrackedResponseBody trackedBody = new TrackedResponseBody(feedName, originalResponse.p, articleUrl, title);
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
        return new Response(responseRequest, protocol, message, code, handshake, responseHeaders.c(),
            trackedBody, networkResponse, cacheResponse, priorResponse, sentAtMillis, receivedAtMillis, exchange);
    }
}
