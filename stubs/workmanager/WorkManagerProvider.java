// Stand-in for androidx.work.WorkManager's static side under the first commit's renamed name
// workmanager.WorkManagerProvider: initialize and getInstance (as the stand-in scheduling.WorkManager).
package workmanager;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

public final class WorkManagerProvider {
    private WorkManagerProvider() {
    }

    public static void initialize(Context context, Configuration configuration) {
        WorkManager.initialize(context, configuration);
    }

    public static scheduling.WorkManager getInstance(Context context) {
        return new scheduling.WorkManager(WorkManager.getInstance(context));
    }
}
