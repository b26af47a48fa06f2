package app.filters;

import java.util.List;

import entity.ArticleUpdateEntity;
import io.reactivex.rxjava3.functions.Predicate;

/** Keeps the new articles of the feeds whose notifications are on. */
public final class FeedIdFilter implements Predicate<Object> {
    public final List<Long> feedIds;

    public FeedIdFilter(List<Long> feedIds) {
        this.feedIds = feedIds;
    }

    @Override
    public boolean test(Object article) {
        return feedIds.contains(((ArticleUpdateEntity) article).feedId);
    }
}
