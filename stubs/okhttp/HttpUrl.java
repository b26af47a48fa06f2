// Stand-in for okhttp3.HttpUrl (final) under the first commit's renamed name okhttp.HttpUrl: wraps an HttpUrl;
// host, and its Builder (parse$okhttp, build), each handed on.
package okhttp;

public final class HttpUrl {
    private final okhttp3.HttpUrl url;

    private HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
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

        public Builder parse$okhttp(HttpUrl base, String input) {
            builder.parse$okhttp(base == null ? null : base.url, input);
            return this;
        }

        public HttpUrl build() {
            return new HttpUrl(builder.build());
        }
    }
}
