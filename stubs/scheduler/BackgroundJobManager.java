// Stand-in for androidx.work.WorkManager under the first commit's renamed name scheduler.BackgroundJobManager:
// wraps one; getInstance, and enqueueUniquePeriodicWork taking the policy as R8 passes an enum (its ordinal + 1).
package scheduler;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import jobs.PeriodicJobRequest;

public final class BackgroundJobManager {
    private final WorkManager workManager;

    private BackgroundJobManager(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static BackgroundJobManager getInstance(Context context) {
        return new BackgroundJobManager(WorkManager.getInstance(context));
    }

    public Operation enqueueUniquePeriodicWork(String uniqueWorkName, int existingPeriodicWorkPolicy,
            PeriodicJobRequest request) {
        return workManager.enqueueUniquePeriodicWork(uniqueWorkName,
                ExistingPeriodicWorkPolicy.values()[existingPeriodicWorkPolicy - 1],
                (PeriodicWorkRequest) request.request);
    }
}
