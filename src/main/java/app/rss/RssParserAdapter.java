package app.rss;

import java.io.IOException;
import java.nio.charset.Charset;

import app.parser.ParsedFeed;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Converts a fetched response body into a {@link ParsedFeed} with the {@link RssParser}. */
public final class RssParserAdapter implements Converter<ResponseBody, ParsedFeed> {
    public final RssParser parser;

    public RssParserAdapter(RssParser parser) {
        this.parser = parser;
    }

    @Override
    public ParsedFeed convert(ResponseBody value) throws IOException {
        try {
            // The charset of the Content-Type header wins; without one the XML declaration tells.
            MediaType contentType = value.contentType();
            Charset charset = contentType == null ? null : contentType.charset(null);
            return parser.parse(value.byteStream(), charset == null ? null : charset.name(), null);
        } finally {
            value.close();
        }
    }
}
