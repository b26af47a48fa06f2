// Stand-in for kotlinx.coroutines.Dispatchers under the first commit's renamed name qg.p0_2: a = Default, b = IO.
package qg;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class p0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private p0_2() {
    }
}
