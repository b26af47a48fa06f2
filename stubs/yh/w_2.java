// Stand-in for okhttp3.HttpUrl (final) under the first commit's renamed name yh.w_2: wraps an HttpUrl; m = host;
// a_2 = its Builder (d = parse, a = build).
package yh;

import okhttp3.HttpUrl;

public final class w_2 {
    private final HttpUrl url;

    private w_2(HttpUrl url) {
        this.url = url;
    }

    public String m() {
        return url.host();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class a_2 {
        private final HttpUrl.Builder builder = new HttpUrl.Builder();

        public a_2 d(w_2 base, String input) {
            builder.parse$okhttp(base == null ? null : base.url, input);
            return this;
        }

        public w_2 a() {
            return new w_2(builder.build());
        }
    }
}
