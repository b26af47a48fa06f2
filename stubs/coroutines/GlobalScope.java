// Stand-in for kotlinx.coroutines.GlobalScope under the first commit's renamed name coroutines.GlobalScope: INSTANCE = GlobalScope.INSTANCE.
package coroutines;

public final class GlobalScope {
    public static final kotlinx.coroutines.GlobalScope INSTANCE = kotlinx.coroutines.GlobalScope.INSTANCE;

    private GlobalScope() {
    }
}
