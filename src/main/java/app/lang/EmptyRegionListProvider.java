/*
 * Returns the shared list held in LangRegionList.langRegions on every call, through one static
 * instance.
 */
package app.lang;

import java.util.concurrent.Callable;

public final class EmptyRegionListProvider implements Callable {
    public static final EmptyRegionListProvider instance;

    static { instance = new EmptyRegionListProvider(); }


    @Override
    public final Object call() {
        return LangRegionList.langRegions;
    }
}
