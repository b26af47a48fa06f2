// Stand-in for hilt-work's HiltWorkerFactory (androidx.hilt:hilt-work, not served here): WorkManager asks it
// for a worker by class name, and it hands the request to that worker's factory from the DI graph.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

public final class HiltWorkerFactory extends WorkerFactory {
    private final Map<String, Provider<WorkerAssistedFactory>> workerFactories;

    public HiltWorkerFactory(Map<String, Provider<WorkerAssistedFactory>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<WorkerAssistedFactory> factory = workerFactories.get(workerClassName);
        return factory == null ? null : factory.get().createWorker(appContext, workerParameters);
    }
}
