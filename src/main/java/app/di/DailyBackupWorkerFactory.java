/*
 * Creates DailyBackupWorker instances through the AssistedWorkerFactory interface.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dradedex.mrga.feature.backuprestore.DailyBackupWorker;

import work.AssistedWorkerFactory;

public class DailyBackupWorkerFactory implements AssistedWorkerFactory {

  public final AppComponentImpl singletonComponent;

  public DailyBackupWorkerFactory(AppComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ListenableWorker createWorker(
    Context context,
    WorkerParameters parameters
  ) {
    // The worker gets only the context and parameters given to createWorker, and nothing from the
    // singleton component.
    return new DailyBackupWorker(context, parameters);
  }
}
