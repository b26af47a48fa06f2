package lambdas;

import io.reactivex.rxjava3.functions.Predicate;
import kotlin.Pair;
import retrofit2.Response;

/** Filters of the feed sync's stream. */
public final class SyncResultFilters {
    /** Keeps the (feed, response) pairs whose feed was fetched and parsed. */
    public static final Predicate<Pair<?, ? extends Response<?>>> RESULT =
            pair -> pair.getSecond().isSuccessful() && pair.getSecond().body() != null;

    private SyncResultFilters() {
    }
}
