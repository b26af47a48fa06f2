// Stand-in for androidx.hilt.work.HiltWorkerFactory under the first commit's renamed name w0.a_2 (on
// workers.WorkerFactory, the first commit's other name for it, whose field App declares).
package w0;

import androidx.hilt.work.WorkerAssistedFactory;

import java.util.Map;

import javax.inject.Provider;

public class a_2 extends workers.WorkerFactory {
    public a_2(Map<String, Provider<WorkerAssistedFactory>> workerFactories) {
        super(workerFactories);
    }
}
