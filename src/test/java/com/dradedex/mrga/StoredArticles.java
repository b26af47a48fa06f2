package com.dradedex.mrga;

import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.SourceType;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import entity.ArticleEntity;
import entity.FeedEntity;

/** Test helper: feeds and articles put in the started app's database through its DAOs, and waiting on the main looper. */
public final class StoredArticles {

    private StoredArticles() {
    }

    /** Runs a DAO call off the main thread (Room refuses it) and returns its value. */
    public static <T> T db(Callable<T> call) {
        try {
            return Waits.io(call);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static long feed(String name) {
        return db(() -> RssDatabase.instance.categoryDao2().insert(new FeedEntity("http://127.0.0.1/" + name + ".xml",
                name, null, "127.0.0.1", null, false, false, false, 0, 0, SourceType.Blog,
                Collections.emptyList(), Collections.emptyList())));
    }

    public static ArticleEntity article(String link, String title, long feedId, String audioUrl, int minutesAgo) {
        return new ArticleEntity(link, title, "<p>" + title + " summary</p>", "<p>" + title + " body</p>", null, null,
                feedId, null, null, Collections.emptyList(), new Date(System.currentTimeMillis() - minutesAgo * 60_000L),
                false, false, false, null, null, null, audioUrl, 0L, 0, true, 0, 0);
    }

    public static void insert(ArticleEntity... articles) {
        db(() -> RssDatabase.instance.articleDao().insertArticles(List.of(articles)));
    }

    public static ArticleEntity stored(String link) {
        List<ArticleEntity> found = db(() -> RssDatabase.instance.articleDao().getArticlesByLinks(List.of(link)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    public static void await(Callable<Boolean> condition) {
        try {
            Waits.until("condition", condition::call);
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
