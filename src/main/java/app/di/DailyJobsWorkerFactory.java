/*
 * Creates DailyJobsWorker instances, supplying the highlight and notification DAOs, the default
 * preferences and a Moshi instance from the singleton component.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dradedex.mrga.feature.deletion.DailyJobsWorker;

import work.AssistedWorkerFactory;

public class DailyJobsWorkerFactory implements AssistedWorkerFactory {

  public final AppComponentImpl singletonComponent;

  public DailyJobsWorkerFactory(AppComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ListenableWorker createWorker(Context context, WorkerParameters parameters) {
    // Each dependency is fetched with get() on every call, and the arguments follow the order that
    // DailyJobsWorker's constructor expects.
    return new DailyJobsWorker(
      context,
      parameters,
      singletonComponent.appComponent.highlightDao.get(),
      singletonComponent.appComponent.notificationDao.get(),
      singletonComponent.appComponent.defaultPreferences.get(),
      singletonComponent.appComponent.moshi.get()
    );
  }
}
