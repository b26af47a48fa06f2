// Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader under the first commit's renamed name threadcontext.MainDispatcherLoader: dispatcher = Dispatchers.Main.
package threadcontext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherLoader {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

    private MainDispatcherLoader() {
    }
}
