// Stand-in for androidx.work.WorkManager under the first commit's renamed name scheduling.WorkManager: wraps one;
// enqueueUniquePeriodicWork takes the policy as R8 passes an enum (its ordinal + 1).
package scheduling;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.Operation;

public final class WorkManager {
    private final androidx.work.WorkManager workManager;

    public WorkManager(androidx.work.WorkManager workManager) {
        this.workManager = workManager;
    }

    public Operation enqueueUniquePeriodicWork(String uniqueWorkName, int existingPeriodicWorkPolicy,
            PeriodicWorkRequest request) {
        return workManager.enqueueUniquePeriodicWork(uniqueWorkName,
                ExistingPeriodicWorkPolicy.values()[existingPeriodicWorkPolicy - 1],
                (androidx.work.PeriodicWorkRequest) request.request);
    }
}
