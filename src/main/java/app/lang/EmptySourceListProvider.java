/*
 * Returns the shared list held in LangRegionList.langRegions on every call, through one static
 * instance.
 */
package app.lang;

import java.util.concurrent.Callable;

public final class EmptySourceListProvider implements Callable {
    public static final EmptySourceListProvider instance;

    static { instance = new EmptySourceListProvider(); }


    @Override
    public final Object call() {
        return LangRegionList.langRegions;
    }
}
