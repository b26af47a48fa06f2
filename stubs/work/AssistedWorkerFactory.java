// Stand-in for androidx.hilt.work.WorkerAssistedFactory under the first commit's renamed name
// work.AssistedWorkerFactory.
package work;

import androidx.hilt.work.WorkerAssistedFactory;

public interface AssistedWorkerFactory extends WorkerAssistedFactory {
}
