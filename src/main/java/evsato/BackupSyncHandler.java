package evsato;

import com.dradedex.mrga.sync.SyncService;

import java.util.List;

import app.evsato.SyncState;
import entity.FeedEntity;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * First step of a sync (SyncService): once the feeds to sync are loaded, tells the screens that a sync of
 * this category / feed is in progress, through the service's status relay.
 */
public final class BackupSyncHandler implements Consumer<List<FeedEntity>> {
    public final long categoryId;
    public final long feedId;
    public final boolean forceRefresh;
    public final boolean appLaunchSync;

    public BackupSyncHandler(long categoryId, long feedId, boolean forceRefresh, boolean appLaunchSync) {
        this.categoryId = categoryId;
        this.feedId = feedId;
        this.forceRefresh = forceRefresh;
        this.appLaunchSync = appLaunchSync;
    }

    @Override
    public void accept(List<FeedEntity> feeds) {
        SyncService.ServiceLauncher.getStatusSubject()
                .accept(new SyncState.InProgress(categoryId, feedId, forceRefresh, appLaunchSync));
    }
}
