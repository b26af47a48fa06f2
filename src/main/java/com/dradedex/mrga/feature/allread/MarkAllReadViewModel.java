package com.dradedex.mrga.feature.allread;

import androidx.lifecycle.ViewModel;

import app.blockfilter.ArticleDao;
import io.reactivex.rxjava3.core.Completable;

/**
 * Mark all read: marks the unread articles of a category, of one feed, or of every subscribed feed
 * read, optionally only those published before a time.
 */
public final class MarkAllReadViewModel extends ViewModel {
    /** The id that stands for "every feed" / "every category". */
    public static final long ALL = -1L;

    public final ArticleDao articleDao;

    public MarkAllReadViewModel(ArticleDao articleDao) {
        this.articleDao = articleDao;
    }

    /**
     * Marks read the articles of the category (TYPE_DEFAULT) or the feed (TYPE_SINGLE_FEED) of this id
     * ({@link #ALL}: of every feed), published at or before {@code before} (epoch millis) when it is given.
     */
    public Completable markAllRead(AllReadType type, long id, Long before) {
        if (type == AllReadType.TYPE_DEFAULT && id != ALL) {
            return articleDao.getArchivedArticleCount(1, (int) id, null, before, 0, null);
        }
        return articleDao.getUnreadArticleCount(1, (int) id, null, before, null, null);
    }

    /** The cut-off for "older than this many days", from now. */
    public static Long olderThanDays(int days, long now) {
        return days <= 0 ? null : now - days * 24L * 60 * 60 * 1000;
    }
}
