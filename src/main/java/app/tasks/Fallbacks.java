package app.tasks;

import app.parser.ParsedFeed;
import io.reactivex.rxjava3.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** Fallback values for failed network calls, so that one failure does not end a whole stream. */
public final class Fallbacks {
    /** A feed that could not be fetched or parsed becomes an error response, which the sync then skips. */
    public static final Function<Throwable, Response<ParsedFeed>> FEED_ERROR =
            error -> Response.error(503, ResponseBody.create(String.valueOf(error.getMessage()), null));

    private Fallbacks() {
    }
}
