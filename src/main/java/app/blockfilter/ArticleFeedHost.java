package app.blockfilter;

/**
 * The DAO whose paged article query an ArticleFeedMapper serves (it lends the mapper its type converters).
 */
public final class ArticleFeedHost {
    public final ArticleDaoImpl this$0;

    public ArticleFeedHost(ArticleDaoImpl dao) {
        this.this$0 = dao;
    }
}
