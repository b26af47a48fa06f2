package langregions;

import com.dradedex.mrga.feature.assistant.googlenews.lang.LangRegion;

import java.util.List;
import java.util.concurrent.Callable;

import app.lang.LangRegionList;

/** The language regions a search on the region screen looks through. */
public final class LangRegionSearch implements Callable<List<LangRegion>> {
    public static final LangRegionSearch INSTANCE = new LangRegionSearch();

    private LangRegionSearch() {
    }

    @Override
    public List<LangRegion> call() {
        return LangRegionList.langRegions;
    }
}
