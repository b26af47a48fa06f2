package evsato;

import com.dradedex.mrga.sync.SyncService;

import java.util.List;

import app.evsato.SyncCompleteConsumer;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Last step of a sync: with the new articles of every synced feed, runs SyncCompleteConsumer (notifications for
 * the feeds that want them, then the sync's end) and hands the results on to the service's success consumer.
 */
public final class SyncResultMapper implements Function<List<?>, SingleSource<List<?>>> {
    public final boolean forceRefresh;
    public final boolean showNotif;
    public final SyncService service;
    public final long categoryId;
    public final long feedId;
    public final boolean appLaunchSync;

    public SyncResultMapper(boolean forceRefresh, boolean showNotif, SyncService service, long categoryId, long feedId, boolean appLaunchSync) {
        this.forceRefresh = forceRefresh;
        this.showNotif = showNotif;
        this.service = service;
        this.categoryId = categoryId;
        this.feedId = feedId;
        this.appLaunchSync = appLaunchSync;
    }

    @Override
    public SingleSource<List<?>> apply(List<?> newArticles) {
        return Completable.fromAction(() -> new SyncCompleteConsumer(forceRefresh, showNotif, service, categoryId, feedId, appLaunchSync).accept(newArticles))
                .toSingleDefault(newArticles);
    }
}
