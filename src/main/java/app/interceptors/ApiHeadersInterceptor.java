package app.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gives each outgoing request the headers that feed sites, image hosts and the backend expect from a
 * reader: a User-Agent (many sites refuse OkHttp's own) and an Accept header, unless the request
 * already sets them.
 */
public final class ApiHeadersInterceptor implements Interceptor {
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36 Plenary";
    public static final String ACCEPT = "application/rss+xml, application/atom+xml, application/xml;q=0.9, text/xml;q=0.9, application/json;q=0.9, text/html;q=0.8, image/*;q=0.8, */*;q=0.5";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (request.header("User-Agent") == null) {
            builder.header("User-Agent", USER_AGENT);
        }
        if (request.header("Accept") == null) {
            builder.header("Accept", ACCEPT);
        }
        return chain.proceed(builder.build());
    }
}
