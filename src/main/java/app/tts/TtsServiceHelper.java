package app.tts;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.bumptech.glide.RequestManager;
import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;
import com.dradedex.mrga.feature.tts.PlayerOrigin;

import java.util.List;

import app.blockfilter.ArticleDao;
import app.blockfilter.FeedItemDao;
import app.logging.Logs;
import entity.SavedArticle;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The text-to-speech service's loader: finds the article by its link (a feed article or a saved one), turns it
 * into plain text with its title and image ({@link ArticleTextMapper}, which shows it as loading), and hands the
 * text to the service's synthesizer.
 */
public final class TtsServiceHelper extends tts.TtsState {
    static final String ARTICLE_BY_LINK = "select feeds.name as feedName, feeds.domain as domain, feeds.iconUrl as iconUrl,"
            + " articles.link as link, articles.title as title, articles.description as description,"
            + " articles.content as content, articles.coverImage as coverImage, articles.image as image,"
            + " articles.feedId as feedId, articles.author as author, articles.authorLink as authorLink,"
            + " articles.publishDate as publishDate, articles.read as read, articles.favorite as favorite,"
            + " articles.isSaved as isSaved, articles.commentsCount as commentsCount, articles.commentsUrl as commentsUrl,"
            + " articles.hasLink as hasLink, articles.lastSyncTime as lastSyncTime, articles.audioUrl as audioUrl,"
            + " articles.sortOrder as sortOrder, articles.playedMediaPosition as playedMediaPosition,"
            + " articles.totalDuration as totalDuration"
            + " from articles join feeds on (articles.feedId = feeds.id) where articles.link = ? limit 1";

    public final ArticleDao articleDao;
    public final FeedItemDao savedArticleDao;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public TtsServiceHelper(ArticleDao articleDao, FeedItemDao savedArticleDao) {
        this.articleDao = articleDao;
        this.savedArticleDao = savedArticleDao;
    }

    @Override
    public void start(RequestManager glide, PlayerOrigin origin, String link) {
        disposables.clear();
        Single<Object> loaded;
        if (origin == PlayerOrigin.SAVED_ARTICLE) {
            loaded = Single.fromCallable(() -> findSavedArticle(link))
                    .flatMap(saved -> Single.just(saved)
                            .map(new SavedArticleMapper(saved, 0))
                            .map(new SavedArticleMapper(saved, 1)))
                    .map(new ArticleTextMapper(glide, origin, 1));
        } else {
            loaded = Single.fromCallable(() -> findArticle(link))
                    .map(new ArticleTextMapper(glide, origin, 0));
        }
        disposables.add(loaded
                .subscribeOn(Schedulers.io())
                .subscribe(unit -> onLoaded(), error -> Logs.log("tts: cannot load " + link + ": " + error)));
    }

    /** Hands the text of the article that is now loading to the synthesizer. */
    void onLoaded() {
        TtsState.Article article = TtsState.getCurrentArticle();
        if (article != null) {
            tts.TtsState.events.accept(new tts.TtsState.Event.Loaded(new tts.TtsState.Item(article), article.text));
        }
    }

    ArticleFeedView findArticle(String link) {
        List<ArticleFeedView> found = articleDao.getArticleFeedViews(new SimpleSQLiteQuery(ARTICLE_BY_LINK, new Object[]{link}));
        if (found.isEmpty()) {
            throw new IllegalStateException("No article " + link);
        }
        return found.get(0);
    }

    SavedArticle findSavedArticle(String link) {
        List<SavedArticle> found = savedArticleDao.getByLink(link);
        if (found.isEmpty()) {
            throw new IllegalStateException("No saved article " + link);
        }
        return found.get(0);
    }

    @Override
    public void release() {
        disposables.clear();
    }
}
