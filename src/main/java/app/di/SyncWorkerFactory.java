/*
 * Creates SyncWorker instances from only the context and parameters given to createWorker.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dradedex.mrga.sync.SyncWorker;

import work.AssistedWorkerFactory;

public class SyncWorkerFactory implements AssistedWorkerFactory {

  public final AppComponentImpl singletonComponent;

  public SyncWorkerFactory(AppComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ListenableWorker createWorker(Context context, WorkerParameters parameters) {
    // No dependencies come from the singleton component, and the worker is built with just the two
    // framework arguments.
    return new SyncWorker(
      context,
      parameters
    );
  }
}
