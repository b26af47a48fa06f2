// Stand-in for androidx.hilt.work.HiltWorkerFactory (the stand-in in stubs, final) under the first commit's renamed
// name workers.WorkerFactory: wraps one and hands each worker request on.
package workers;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

public class WorkerFactory extends androidx.work.WorkerFactory {
    private final HiltWorkerFactory factory;

    public WorkerFactory(Map<String, Provider<WorkerAssistedFactory>> workerFactories) {
        this.factory = new HiltWorkerFactory(workerFactories);
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters parameters) {
        return factory.createWorker(appContext, workerClassName, parameters);
    }
}
