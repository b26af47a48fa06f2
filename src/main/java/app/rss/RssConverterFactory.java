package app.rss;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.parser.ParsedFeed;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Lets Retrofit read {@link ParsedFeed} responses (FeedService) through the RSS parser. */
public final class RssConverterFactory extends Converter.Factory {
    public final RssParserAdapter adapter;

    public RssConverterFactory(RssParserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return type == ParsedFeed.class ? adapter : null;
    }
}
