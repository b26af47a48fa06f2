/*
 * Creates DataSyncWorker instances, passing the feed and assistant services, a
 * FeedRepositoryHolder backed by the subscription DAO, and the default and events preferences from
 * the singleton component.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dradedex.mrga.sync.DataSyncWorker;

import app.feed.backup.FeedRepositoryHolder;

import work.AssistedWorkerFactory;

public class DataSyncWorkerFactory implements AssistedWorkerFactory {

  public final AppComponentImpl singletonComponent;

  public DataSyncWorkerFactory(AppComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ListenableWorker createWorker(Context context, WorkerParameters parameters) {
    // A new FeedRepositoryHolder is built around the subscription DAO for each worker, so no two
    // workers from this factory share a holder.
    return new DataSyncWorker(
      context,
      parameters,
      singletonComponent.appComponent.feedService.get(),
      singletonComponent.appComponent.assistantService.get(),
      new FeedRepositoryHolder(singletonComponent.appComponent.subscriptionDao.get()),
      singletonComponent.appComponent.defaultPreferences.get(),
      singletonComponent.appComponent.eventsPreferences.get()
    );
  }
}
