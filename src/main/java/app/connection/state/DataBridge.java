package app.connection.state;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.TagEntity;
import com.squareup.moshi.f_2;
import com.squareup.moshi.m_2;

import app.blockfilter.ArticleDao;
import app.blockfilter.ArticleDaoQueryHelper;
import app.blockfilter.ArticleTagMappingDao;
import app.blockfilter.CategoryDao;
import app.blockfilter.FeedItemDao;
import app.blockfilter.TagDao;
import app.ui.ViewUtilsKt;
import entity.SavedArticle;
import td.o_2;
import wf.d_2;
import xf.k_2;

import java.io.FileNotFoundException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class DataBridge {
    public final ArticleDaoQueryHelper database;
    public final CategoryDao categoryDao;
    public final ArticleDao articleDao;
    public final TagDao tagDao;
    public final FeedItemDao savedArticleDao;
    public final ArticleTagMappingDao articleTagMappingDao;
    public final d_2 articleAdapter$delegate;
    public final d_2 articlesAdapter$delegate;
    public final d_2 categoriesAdapter$delegate;
    public final d_2 savedArticleAdapter$delegate;
    public final d_2 savedArticlesAdapter$delegate;
    public final d_2 tagsAdapter$delegate;
    public final m_2 moshi;

    public DataBridge(ArticleDaoQueryHelper database, CategoryDao categoryDao,
            ArticleDao articleDao, TagDao tagDao, FeedItemDao savedArticleDao,
            ArticleTagMappingDao articleTagMappingDao, m_2 moshi) {
        k3.f_2.e(categoryDao, "categoryDao");
        k3.f_2.e(articleDao, "articleDao");
        k3.f_2.e(tagDao, "tagDao");
        k3.f_2.e(savedArticleDao, "savedArticleDao");
        k3.f_2.e(articleTagMappingDao, "articleTagMappingDao");
        k3.f_2.e(moshi, "moshi");
        this.database = database;
        this.categoryDao = categoryDao;
        this.articleDao = articleDao;
        this.tagDao = tagDao;
        this.savedArticleDao = savedArticleDao;
        this.articleTagMappingDao = articleTagMappingDao;
        this.moshi = moshi;

        final class ArticleListAdapterLazy extends hg.i_2 implements gg.a_2 {
            public ArticleListAdapterLazy() {
                super(0);
            }

            @Override
            public Object d() {
                ParameterizedType type = o_2.e(List.class, ArticleFeedView.class);
                return DataBridge.this.moshi.b(type);
            }
        }
        this.articlesAdapter$delegate = ld.i_2.C(new ArticleListAdapterLazy());

        final class SavedArticleListAdapterLazy extends hg.i_2 implements gg.a_2 {
            public SavedArticleListAdapterLazy() {
                super(0);
            }

            @Override
            public Object d() {
                ParameterizedType type = o_2.e(List.class, SavedArticle.class);
                return DataBridge.this.moshi.b(type);
            }
        }
        this.savedArticlesAdapter$delegate = ld.i_2.C(new SavedArticleListAdapterLazy());

        final class CategoryListAdapterLazy extends hg.i_2 implements gg.a_2 {
            public CategoryListAdapterLazy() {
                super(0);
            }

            @Override
            public Object d() {
                ParameterizedType type = o_2.e(List.class, CategoryEntity.class);
                return DataBridge.this.moshi.b(type);
            }
        }
        this.categoriesAdapter$delegate = ld.i_2.C(new CategoryListAdapterLazy());

        final class TagListAdapterLazy extends hg.i_2 implements gg.a_2 {
            public TagListAdapterLazy() {
                super(0);
            }

            @Override
            public Object d() {
                ParameterizedType type = o_2.e(List.class, TagEntity.class);
                return DataBridge.this.moshi.b(type);
            }
        }
        this.tagsAdapter$delegate = ld.i_2.C(new TagListAdapterLazy());

        final class ArticleAdapterLazy extends hg.i_2 implements gg.a_2 {
            public ArticleAdapterLazy() {
                super(0);
            }

            @Override
            public Object d() {
                return DataBridge.this.moshi.a(ArticleFeedView.class);
            }
        }
        this.articleAdapter$delegate = ld.i_2.C(new ArticleAdapterLazy());

        final class SavedArticleAdapterLazy extends hg.i_2 implements gg.a_2 {
            public SavedArticleAdapterLazy() {
                super(0);
            }

            @Override
            public Object d() {
                return DataBridge.this.moshi.a(SavedArticle.class);
            }
        }
        this.savedArticleAdapter$delegate = ld.i_2.C(new SavedArticleAdapterLazy());
    }

    public final String readFile(String articleId)
            throws FileNotFoundException {
        return ViewUtilsKt.readFileText(articleId);
    }

    public final String articleJson(String name) {
        // Try the link with a trailing slash first, then the link as given.
        List<ArticleFeedView> l10 = articleDao.findArticlesByLink(k3.f_2.m(name, "/"));
        List<ArticleFeedView> article = l10.isEmpty() ? articleDao.findArticlesByLink(name) : l10;
        ArticleFeedView articleFeedView = k_2.G(article);
        Object value = this.articleAdapter$delegate.getValue();
        return ((f_2) value).e(articleFeedView);
    }

    public final String savedArticleJson(String name) {
        // Try the link with a trailing slash first, then the link as given.
        List<SavedArticle> l10 = savedArticleDao.findSavedArticlesByLink(k3.f_2.m(name, "/"));
        List<SavedArticle> savedArticle = l10.isEmpty() ? savedArticleDao.findSavedArticlesByLink(name) : l10;
        SavedArticle savedArticle1 = k_2.G(savedArticle);
        Object value = this.savedArticleAdapter$delegate.getValue();
        return ((f_2) value).e(savedArticle1);
    }

    public final String articlesJson(long feedId) {
        ArticleDaoQueryHelper.FeedFilter feedFilter;
        if (feedId == -1L) {
            feedFilter = ArticleDaoQueryHelper.FeedFilter.AllFeeds.INSTANCE;
        } else {
            feedFilter = new ArticleDaoQueryHelper.FeedFilter.SingleFeed(feedId);
        }
        ArticleDaoQueryHelper helper = database;
        ArticleDaoQueryHelper.ArticlesFilter filter = ArticleDaoQueryHelper.ArticlesFilter.All;
        Objects.requireNonNull(helper);
        k3.f_2.e(feedFilter, "feedFilter");
        k3.f_2.e(filter, "articlesFilter");
        StringBuilder sb = new StringBuilder();
        sb.append("select feeds.name as feedName, \n            feeds.domain as domain, \n            feeds.iconUrl as iconUrl,\n            articles.link as link, \n            articles.title as title, \n            articles.description as description, \n            articles.content as content,\n            articles.coverImage as coverImage,\n            articles.image as image, \n            articles.feedId as feedId, \n            articles.author as author, \n            articles.authorLink as authorLink, \n            articles.publishDate as publishDate, \n            articles.read as read, \n            articles.favorite as favorite,\n            articles.isSaved as isSaved,\n            articles.commentsCount as commentsCount,\n            articles.commentsUrl as commentsUrl,\n            articles.hasLink as hasLink,\n            articles.lastSyncTime as lastSyncTime,\n            articles.audioUrl as audioUrl,\n            articles.sortOrder as sortOrder,\n            articles.playedMediaPosition as playedMediaPosition,\n            articles.totalDuration as totalDuration\n        from articles \n        join feeds on (articles.feedId = feeds.id) ");
        helper.appendFeedFilter(sb, feedFilter);
        helper.appendArticlesFilter(sb, filter);
        helper.appendSortOrder(sb, ArticleDaoQueryHelper.SortOrder.Newest);
        String query = sb.toString();
        k3.f_2.d(query, "StringBuilder().apply {\n…est)\n        }.toString()");
        List<ArticleFeedView> list = helper.dao.rawQuery(new m1.a_2(query));
        Object value = this.articlesAdapter$delegate.getValue();
        k3.f_2.d(value, "<get-articlesAdapter>(...)");
        return ((f_2) value).e(list);
    }

    public final String savedArticlesJson(long feedId) {
        List<SavedArticle> list = feedId == -1L
                ? savedArticleDao.getAllSavedArticles()
                :
                feedId == -2L
                        ? savedArticleDao.getSavedArticlesWithoutTag()
                        :
                        savedArticleDao.getSavedArticles(feedId);
        Object value = this.savedArticlesAdapter$delegate.getValue();
        k3.f_2.d(value, "<get-savedArticlesAdapter>(...)");
        return ((f_2) value).e(list);
    }

    public final String categoriesJson() {
        List<CategoryEntity> l10 = categoryDao.getCategories();
        ArrayList<CategoryEntity> list = (ArrayList<CategoryEntity>) k_2.W(l10);
        if (list.size() != 1) {
            list.add(0, new CategoryEntity("All", 0, -1L, false, 8, null));
        }
        Object value = this.categoriesAdapter$delegate.getValue();
        k3.f_2.d(value, "<get-categoriesAdapter>(...)");
        return ((f_2) value).e(list);
    }

    public final String tagsJson() {
        List<TagEntity> list = tagDao.getTags();
        int untaggedCount = articleTagMappingDao.countUntagged();
        Collection danglingEls = k_2.W(list);
        if (untaggedCount > 0) {
            TagEntity element = new TagEntity("Untagged", -2L);
            ((ArrayList) danglingEls).add(element);
        }
        if (danglingEls.size() > 1) {
            ((ArrayList) danglingEls).add(0, new TagEntity("All", -1L));
        }
        Object value = this.tagsAdapter$delegate.getValue();
        k3.f_2.d(value, "<get-tagsAdapter>(...)");
        return ((f_2) value).e(danglingEls);
    }
}
