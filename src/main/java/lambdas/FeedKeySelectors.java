package lambdas;

import entity.FeedEntity;
import io.reactivex.rxjava3.functions.Function;

/** Key selectors of the feed sync's stream. */
public final class FeedKeySelectors {
    /** A feed is fetched once per sync, however many categories list it: distinct by its URL. */
    public static final Function<Object, Object> FEED = feed -> ((FeedEntity) feed).url;

    private FeedKeySelectors() {
    }
}
