package langregions;

import com.dradedex.mrga.feature.assistant.googlenews.lang.LangRegion;

import java.util.List;
import java.util.concurrent.Callable;

import app.lang.LangRegionList;

/** Loads the Google News language regions the app knows (GNewsLangRegionViewModel's first load). */
public final class LangRegionLoader implements Callable<List<LangRegion>> {
    public static final LangRegionLoader INSTANCE = new LangRegionLoader();

    private LangRegionLoader() {
    }

    @Override
    public List<LangRegion> call() {
        return LangRegionList.langRegions;
    }
}
