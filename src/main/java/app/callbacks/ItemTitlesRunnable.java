package app.callbacks;

import com.dradedex.mrga.sync.SyncService;

import java.util.List;

/**
 * First step of syncing a feed: the deleted-articles entries whose links the feed still lists are marked as
 * present in this sync, so that the daily clean-up (ArticleDeletionWorker) keeps them and the articles the
 * user deleted do not come back.
 */
public final class ItemTitlesRunnable implements Runnable {
    public final SyncService service;
    public final List<String> links;

    public ItemTitlesRunnable(SyncService service, List<String> links) {
        this.service = service;
        this.links = links;
    }

    @Override
    public void run() {
        if (links != null && !links.isEmpty()) {
            service.deletedArticlesDao.replaceKeys(links);
        }
    }
}
