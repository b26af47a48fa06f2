package mapping;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;

/**
 * Maps what the user typed into an assistant's field to (valid, feed URL): the entry, trimmed, with its spaces
 * as underscores (Wikipedia's titles and user names) and URL-encoded, goes into {@code format}'s {@code %s};
 * a blank entry gives (false, null).
 */
public final class UrlMapper implements Function<CharSequence, Pair<Boolean, String>> {
    public final String format;
    public final int kind;

    public UrlMapper(String format, int kind) {
        this.format = format;
        this.kind = kind;
    }

    @Override
    public Pair<Boolean, String> apply(CharSequence entry) {
        String text = entry == null ? "" : entry.toString().trim();
        if (text.isEmpty()) {
            return new Pair<>(false, null);
        }
        String name = URLEncoder.encode(text.replace(' ', '_'), StandardCharsets.UTF_8);
        return new Pair<>(true, String.format(format, name));
    }
}
