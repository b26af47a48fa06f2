package app.blockfilter;

import app.category.CategoryAndFeeds;
import app.db.EntityInserter;
import app.search.handlers.FeedWithUrl;
import app.widget.configuration.WidgetFeed;
import entity.FeedEntity;
import java.util.List;

public abstract class CategoryDao2 extends EntityInserter {
    public CategoryDao2() {
        super(1);
    }

    public abstract ve.a_2 observeFlagged(boolean flagged, long categoryId);

    public abstract ve.r_2<FeedEntity> observeById(long id);

    public abstract ve.r_2<FeedEntity> observeLatestById(long id);

    public abstract void deleteById(long id);

    public abstract void updateTitle(long categoryId, String title);

    public abstract ve.r_2<List<WidgetFeed>> observeAll();

    public abstract List<FeedEntity> getAll();

    public abstract ve.e_2<List<FeedEntity>> observeAllAsFlow();

    public abstract List<String> getNames();

    public abstract ve.e_2<List<String>> observeNames();

    public abstract ve.r_2<List<FeedEntity>> observeByParent(long id);

    public abstract ve.r_2<List<FeedEntity>> observeByFeed(long feedId);

    public abstract ve.r_2<List<CategoryAndFeeds.CategoryFeed>> observeWithFeeds(long level);

    public abstract ve.r_2<List<CategoryAndFeeds.CategoryFeed>> observeWithCount(long level, boolean flag);

    public abstract ve.r_2<Integer> countByFeed(long id);

    public abstract ve.e_2<List<FeedWithUrl>> observeCounts();

    public abstract ve.r_2<List<WidgetFeed>> observeDetails(long widgetId);

    public abstract ve.r_2<List<FeedEntity>> observeAllList();

    public abstract List<Long> getIds();
}
