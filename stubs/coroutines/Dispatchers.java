// Stand-in for kotlinx.coroutines.Dispatchers under the first commit's renamed name coroutines.Dispatchers: Default.
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {
    public static final CoroutineDispatcher Default = kotlinx.coroutines.Dispatchers.getDefault();

    private Dispatchers() {
    }
}
