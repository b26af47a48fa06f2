// Stand-in for hilt-work's WorkerAssistedFactory (androidx.hilt:hilt-work, not served here):
// makes one worker class with the dependencies that the DI graph hands it.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory {
    ListenableWorker createWorker(Context context, WorkerParameters parameters);
}
