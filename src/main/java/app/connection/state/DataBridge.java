/*
 * Reads articles, saved articles, categories and tags from the DAOs and returns them as JSON
 * strings. Each public method queries a DAO, or for articlesJson a raw SQL query built through
 * ArticleDaoQueryHelper, and serializes the result with a Moshi adapter. The adapters are built on
 * first use through Kotlin lazy delegates and reused afterwards. Negative ids carry meaning: -1
 * stands for all feeds in articlesJson and picks getAllNow in savedArticlesJson, -2 picks
 * getAllSync, and the category and tag lists gain synthetic entries with those ids.
 */
package app.connection.state;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.TagEntity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import app.blockfilter.ArticleDao;
import app.blockfilter.ArticleDaoQueryHelper;
import app.blockfilter.ArticleTagMappingDao;
import app.blockfilter.CategoryDao;
import app.blockfilter.FeedItemDao;
import app.blockfilter.TagDao;
import entity.SavedArticle;
import com.squareup.moshi.Types;
import kotlin.Lazy;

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
    /**
     * Each delegate holds a Moshi adapter, for a single value or a List of the named type; none is
     * built until its first getValue.
     */
    public final Lazy articleAdapter$delegate;
    public final Lazy articlesAdapter$delegate;
    public final Lazy categoriesAdapter$delegate;
    public final Lazy savedArticleAdapter$delegate;
    public final Lazy savedArticlesAdapter$delegate;
    public final Lazy tagsAdapter$delegate;
    public final Moshi moshi;

    public DataBridge(ArticleDaoQueryHelper database, CategoryDao categoryDao,
            ArticleDao articleDao, TagDao tagDao, FeedItemDao savedArticleDao,
            ArticleTagMappingDao articleTagMappingDao, Moshi moshi) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryDao, "categoryDao");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articleDao, "articleDao");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tagDao, "tagDao");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savedArticleDao, "savedArticleDao");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articleTagMappingDao, "articleTagMappingDao");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.database = database;
        this.categoryDao = categoryDao;
        this.articleDao = articleDao;
        this.tagDao = tagDao;
        this.savedArticleDao = savedArticleDao;
        this.articleTagMappingDao = articleTagMappingDao;
        this.moshi = moshi;

        // Each local class below is a zero-argument Kotlin lambda handed to LazyKt.lazy, whose
        // default mode is synchronized, so a concurrent first access still builds one adapter.
        final class ArticleListAdapterLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public ArticleListAdapterLazy() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The list type must be described as a ParameterizedType because Moshi cannot
                // recover the element type from List.class alone.
                ParameterizedType type = Types.newParameterizedType(List.class, ArticleFeedView.class);
                return DataBridge.this.moshi.adapter(type);
            }
        }
        this.articlesAdapter$delegate = kotlin.LazyKt.lazy(new ArticleListAdapterLazy());

        final class SavedArticleListAdapterLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public SavedArticleListAdapterLazy() {
                super(0);
            }

            @Override
            public Object invoke() {
                ParameterizedType type = Types.newParameterizedType(List.class, SavedArticle.class);
                return DataBridge.this.moshi.adapter(type);
            }
        }
        this.savedArticlesAdapter$delegate = kotlin.LazyKt.lazy(new SavedArticleListAdapterLazy());

        final class CategoryListAdapterLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public CategoryListAdapterLazy() {
                super(0);
            }

            @Override
            public Object invoke() {
                ParameterizedType type = Types.newParameterizedType(List.class, CategoryEntity.class);
                return DataBridge.this.moshi.adapter(type);
            }
        }
        this.categoriesAdapter$delegate = kotlin.LazyKt.lazy(new CategoryListAdapterLazy());

        final class TagListAdapterLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public TagListAdapterLazy() {
                super(0);
            }

            @Override
            public Object invoke() {
                ParameterizedType type = Types.newParameterizedType(List.class, TagEntity.class);
                return DataBridge.this.moshi.adapter(type);
            }
        }
        this.tagsAdapter$delegate = kotlin.LazyKt.lazy(new TagListAdapterLazy());

        final class ArticleAdapterLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public ArticleAdapterLazy() {
                super(0);
            }

            @Override
            public Object invoke() {
                return DataBridge.this.moshi.adapter(ArticleFeedView.class);
            }
        }
        this.articleAdapter$delegate = kotlin.LazyKt.lazy(new ArticleAdapterLazy());

        final class SavedArticleAdapterLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public SavedArticleAdapterLazy() {
                super(0);
            }

            @Override
            public Object invoke() {
                return DataBridge.this.moshi.adapter(SavedArticle.class);
            }
        }
        this.savedArticleAdapter$delegate = kotlin.LazyKt.lazy(new SavedArticleAdapterLazy());
    }

    /**
     * Treats its argument as a file path and reads the whole file as UTF-8; a missing file
     * surfaces as FileNotFoundException.
     */
    public final String readFile(String articleId)
            throws FileNotFoundException {
        return kotlin.io.FilesKt.readText(new java.io.File(articleId), kotlin.text.Charsets.UTF_8);
    }

    public final String articleJson(String name) {
        // Try the link with a trailing slash first, then the link as given.
        List<ArticleFeedView> l10 = articleDao.findArticlesByLink(kotlin.jvm.internal.Intrinsics.stringPlus(name, "/"));
        List<ArticleFeedView> article = l10.isEmpty() ? articleDao.findArticlesByLink(name) : l10;
        // Only the first match is serialized; with no match in either query, firstOrNull yields
        // null and that is what the adapter receives.
        ArticleFeedView articleFeedView = kotlin.collections.CollectionsKt.firstOrNull(article);
        Object value = this.articleAdapter$delegate.getValue();
        return ((JsonAdapter) value).toJson(articleFeedView);
    }

    public final String savedArticleJson(String name) {
        // Try the link with a trailing slash first, then the link as given.
        List<SavedArticle> l10 = savedArticleDao.getByLink(kotlin.jvm.internal.Intrinsics.stringPlus(name, "/"));
        List<SavedArticle> savedArticle = l10.isEmpty() ? savedArticleDao.getByLink(name) : l10;
        // Same lookup as articleJson, against saved articles; extra matches are dropped and no
        // match hands null to the adapter.
        SavedArticle savedArticle1 = kotlin.collections.CollectionsKt.firstOrNull(savedArticle);
        Object value = this.savedArticleAdapter$delegate.getValue();
        return ((JsonAdapter) value).toJson(savedArticle1);
    }

    public final String articlesJson(long feedId) {
        ArticleDaoQueryHelper.FeedFilter feedFilter;
        // -1 means every feed; any other value, for example 7, limits the query to SingleFeed(7).
        if (feedId == -1L) {
            feedFilter = ArticleDaoQueryHelper.FeedFilter.AllFeeds.INSTANCE;
        } else {
            feedFilter = new ArticleDaoQueryHelper.FeedFilter.SingleFeed(feedId);
        }
        ArticleDaoQueryHelper helper = database;
        ArticleDaoQueryHelper.ArticlesFilter filter = ArticleDaoQueryHelper.ArticlesFilter.All;
        Objects.requireNonNull(helper);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedFilter, "feedFilter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, "articlesFilter");
        // The query is the fixed select over articles joined to feeds, followed by the feed
        // filter, the All articles filter and Newest ordering, appended in that order.
        StringBuilder sb = new StringBuilder();
        sb.append("select feeds.name as feedName, \n            feeds.domain as domain, \n            feeds.iconUrl as iconUrl,\n            articles.link as link, \n            articles.title as title, \n            articles.description as description, \n            articles.content as content,\n            articles.coverImage as coverImage,\n            articles.image as image, \n            articles.feedId as feedId, \n            articles.author as author, \n            articles.authorLink as authorLink, \n            articles.publishDate as publishDate, \n            articles.read as read, \n            articles.favorite as favorite,\n            articles.isSaved as isSaved,\n            articles.commentsCount as commentsCount,\n            articles.commentsUrl as commentsUrl,\n            articles.hasLink as hasLink,\n            articles.lastSyncTime as lastSyncTime,\n            articles.audioUrl as audioUrl,\n            articles.sortOrder as sortOrder,\n            articles.playedMediaPosition as playedMediaPosition,\n            articles.totalDuration as totalDuration\n        from articles \n        join feeds on (articles.feedId = feeds.id) ");
        helper.appendFeedFilter(sb, feedFilter);
        helper.appendArticlesFilter(sb, filter);
        helper.appendSortOrder(sb, ArticleDaoQueryHelper.SortOrder.Newest);
        String query = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(query, "StringBuilder().apply {\n…est)\n        }.toString()");
        // Rows come back mapped to ArticleFeedView through the column aliases in the select above,
        // via the helper's own articleDao.
        List<ArticleFeedView> list = helper.articleDao.rawQuery(new androidx.sqlite.db.SimpleSQLiteQuery(query));
        Object value = this.articlesAdapter$delegate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "<get-articlesAdapter>(...)");
        return ((JsonAdapter) value).toJson(list);
    }

    public final String savedArticlesJson(long feedId) {
        // -1 picks getAllNow, -2 picks getAllSync, and any other value is taken as a feed id; -1
        // and -2 match the ids tagsJson gives its All and Untagged entries.
        List<SavedArticle> list = feedId == -1L
                ? savedArticleDao.getAllNow()
                :
                feedId == -2L
                        ? savedArticleDao.getAllSync()
                        :
                        savedArticleDao.getByFeedId(feedId);
        Object value = this.savedArticlesAdapter$delegate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "<get-savedArticlesAdapter>(...)");
        return ((JsonAdapter) value).toJson(list);
    }

    public final String categoriesJson() {
        List<CategoryEntity> l10 = categoryDao.getAllCategories();
        // toMutableList returns an ArrayList, so the cast holds and an entry can be inserted at
        // index 0.
        ArrayList<CategoryEntity> list = (ArrayList<CategoryEntity>) kotlin.collections.CollectionsKt.toMutableList(l10);
        // Prepends an All entry with id -1 unless there is exactly one category: 0 categories give
        // [All], 1 stays as is, 3 give All followed by the 3. The -1 matches what articlesJson
        // reads as every feed.
        if (list.size() != 1) {
            list.add(0, new CategoryEntity("All", 0, -1L, false));
        }
        Object value = this.categoriesAdapter$delegate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "<get-categoriesAdapter>(...)");
        return ((JsonAdapter) value).toJson(list);
    }

    public final String tagsJson() {
        List<TagEntity> list = tagDao.getAllTags();
        // Only whether getAllSync returns anything matters here; a non-empty result appends an
        // Untagged entry with id -2 at the end.
        int untaggedCount = savedArticleDao.getAllSync().size();
        Collection danglingEls = kotlin.collections.CollectionsKt.toMutableList(list);
        if (untaggedCount > 0) {
            TagEntity element = new TagEntity("Untagged", -2L);
            ((ArrayList) danglingEls).add(element);
        }
        // All, with id -1, goes first only when more than one entry exists: one tag plus untagged
        // items gives All, tag, Untagged; no tags plus untagged items gives just Untagged; one tag
        // and none untagged gives just the tag.
        if (danglingEls.size() > 1) {
            ((ArrayList) danglingEls).add(0, new TagEntity("All", -1L));
        }
        Object value = this.tagsAdapter$delegate.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "<get-tagsAdapter>(...)");
        return ((JsonAdapter) value).toJson(danglingEls);
    }
}
