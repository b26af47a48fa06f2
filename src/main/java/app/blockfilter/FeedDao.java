package app.blockfilter;

import app.db.EntityInserter;
import entity.Feed;
import highlights.HighlightItem;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class FeedDao extends EntityInserter {
    public FeedDao() {
        super(1);
    }

    public abstract Object insertFeed(Feed feed, Continuation<? super Unit> continuation);

    public abstract ve.e_2<Integer> countAll();

    public abstract ve.e_2<List<Feed>> observeByName(String url);

    public abstract ve.e_2<List<HighlightItem>> observeAllFeeds();

    public abstract Object deleteById(int id, Continuation<? super Unit> continuation);

    public abstract Object updateCounts(String id, int unread, int plural, Continuation<? super Unit> continuation);

    public abstract ve.e_2<List<HighlightItem>> observeFeedsByQuery(String query);

}
