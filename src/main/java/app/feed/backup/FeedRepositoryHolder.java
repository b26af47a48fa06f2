/*
 * Wraps a single CategoryDao2 and rejects a null one at construction.
 */
package app.feed.backup;

import app.blockfilter.CategoryDao2;
import kotlin.jvm.internal.Intrinsics;

public final class FeedRepositoryHolder {
    public final CategoryDao2 feedDao;

    public FeedRepositoryHolder(CategoryDao2 feedDao) {
        Intrinsics.checkNotNullParameter(feedDao, "feedDao");
        this.feedDao = feedDao;
    }
}
