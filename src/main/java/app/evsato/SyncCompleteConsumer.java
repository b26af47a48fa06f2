/*
 * Handles the per-feed article lists a sync produced and decides whether to notify. Forced syncs,
 * syncs without changes, or disabled notifications just finish the sync. Otherwise it flattens the
 * lists and keeps articles from feeds with notifications on. It loads each article's image on an
 * IO thread and hands the collected pairs to ArticleNotifier on the main thread. The Completed
 * state is published in every branch, before that asynchronous work finishes.
 */
package app.evsato;

import com.dradedex.mrga.sync.SyncService;

import app.collections.CollectionHelpers;
import app.collections.IterableHelpers;
import app.filters.FeedIdFilter;
import app.util2.ReaderPrefs;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public final class SyncCompleteConsumer implements Consumer {
    public final boolean forced;
    public final boolean hasChanges;
    public final SyncService service;
    public final long startTime;
    public final long endTime;
    public final boolean success;

    public SyncCompleteConsumer(boolean forced, boolean hasChanges, SyncService service, long startTime, long endTime, boolean success) {
        this.forced = forced;
        this.hasChanges = hasChanges;
        this.service = service;
        this.startTime = startTime;
        this.endTime = endTime;
        this.success = success;
    }

    @Override
    public final void accept(Object obj) {
        SyncService service = this.service;
        List list = (List) obj;
        if (this.forced || !this.hasChanges) {
            service.onSyncFinished();
        } else {
            // The input is a list of lists; flattening gives one article list across all feeds.
            List articles = CollectionHelpers.toList(IterableHelpers.flatten(list));
            boolean showContent = service.getDefaultPreferences().getBoolean("notif_show_content", true);
            // Quick actions need both the preference and pro status.
            boolean quickActions = service.getDefaultPreferences().getBoolean("notif_quick_actions", false) && ReaderPrefs.isProUser(service.getDefaultPreferences());
            if (!service.getDefaultPreferences().getBoolean("new_articles_notif_enabled", true)) {
                service.onSyncFinished();
            } else {
                // Only articles whose feed id is in this list pass the filter below.
                List<Long> feedIds = service.getFeedDao().getNotificationFeedIds();
                CompositeDisposable disposables = service.getDisposables().real;
                Flowable filtered = Flowable.fromIterable(articles).filter(new FeedIdFilter(feedIds));
                SyncMapper imageMapper = new SyncMapper(service, 1);
                // Kind 1 of SyncMapper turns each article into a stream of one article-image pair.
                Flowable withImages = filtered.flatMap(imageMapper, false, Flowable.bufferSize(), Flowable.bufferSize());
                // The subscription joins the service's disposables; ArticleNotifier calls
                // onSyncFinished and stopSelf itself, and errors go to the service callback
                // instead.
                disposables.add(withImages.toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ArticleNotifier(service, showContent, quickActions), new ServiceCallback(service, 1)));
            }
        }
        SyncService.statusSubject.accept(new SyncState.Completed(this.startTime, this.endTime, this.forced, this.success));
    }
}
