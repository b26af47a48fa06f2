// Stand-in for okhttp3.HttpUrl (final) under the first commit's renamed name http.HttpUrl: wraps an HttpUrl;
// host, pathSegments, and its Builder (parse, build), each handed on.
package http;

import java.util.List;

public final class HttpUrl {
    private final okhttp3.HttpUrl url;
    public final List<String> pathSegments;

    private HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
        this.pathSegments = url.pathSegments();
    }

    public String host() {
        return url.host();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class Builder {
        private final okhttp3.HttpUrl.Builder builder = new okhttp3.HttpUrl.Builder();

        public Builder parse(HttpUrl base, String input) {
            builder.parse$okhttp(base == null ? null : base.url, input);
            return this;
        }

        public HttpUrl build() {
            return new HttpUrl(builder.build());
        }
    }
}
