package lambdas;

import io.reactivex.rxjava3.functions.Predicate;
import kotlin.Pair;
import retrofit2.Response;

/** Filters of the feed sync's stream. */
public final class SyncResultFilters {
    /** Keeps the (feed, response) pairs whose feed was fetched and parsed. */
    public static final Predicate<Object> RESULT = pair -> {
        Response<?> response = (Response<?>) ((Pair<?, ?>) pair).getSecond();
        return response.isSuccessful() && response.body() != null;
    };

    private SyncResultFilters() {
    }
}
