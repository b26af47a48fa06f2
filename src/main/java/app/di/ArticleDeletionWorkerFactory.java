/*
 * Creates ArticleDeletionWorker instances through AssistedWorkerFactory, giving each one the
 * article and sync DAOs held by the singleton component.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dradedex.mrga.feature.deletion.ArticleDeletionWorker;

import work.AssistedWorkerFactory;

public class ArticleDeletionWorkerFactory implements AssistedWorkerFactory {

  public final AppComponentImpl singletonComponent;

  public ArticleDeletionWorkerFactory(AppComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ListenableWorker createWorker(
    Context context,
    WorkerParameters parameters
  ) {
    // Both DAOs are fetched with get() when each worker is created, not when the factory is built.
    return new ArticleDeletionWorker(
      context,
      parameters,
      singletonComponent.appComponent.articleDao.get(),
      singletonComponent.appComponent.syncDao.get()
    );
  }
}
