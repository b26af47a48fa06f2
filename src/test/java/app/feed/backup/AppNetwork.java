package app.feed.backup;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.interceptors.ApiHeadersInterceptor;
import app.rss.RssConverterFactory;
import app.rss.RssParser;
import app.rss.RssParserAdapter;
import auth.AuthHeaderSource;
import auth.AuthInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/** The HTTP client and the feed Retrofit as AppComponentImpl builds them (its providers 12, 13, 41-43 and 40). */
public final class AppNetwork {
    private AppNetwork() {
    }

    public static OkHttpClient client(AuthHeaderSource credentials) {
        return new OkHttpClient.Builder()
            .addInterceptor(new ApiHeadersInterceptor())
            .addInterceptor(new AuthInterceptor(credentials))
            .connectTimeout(Duration.ofSeconds(10).toMillis(), TimeUnit.MILLISECONDS)
            .readTimeout(Duration.ofSeconds(10).toMillis(), TimeUnit.MILLISECONDS)
            .build();
    }

    public static FeedService feedService(OkHttpClient client) {
        return new Retrofit.Builder()
            .client(client)
            .baseUrl("https://localhost/")
            .addConverterFactory(new RssConverterFactory(new RssParserAdapter(new RssParser())))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(FeedService.class);
    }
}
