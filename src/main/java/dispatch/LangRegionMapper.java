package dispatch;

import com.dradedex.mrga.feature.assistant.googlenews.lang.LangRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.lang.LangRegionComparatorPrimary;
import io.reactivex.rxjava3.functions.Function;

/** Sorts the loaded language regions by their display names. */
public final class LangRegionMapper implements Function<List<LangRegion>, List<LangRegion>> {
    public static final LangRegionMapper INSTANCE = new LangRegionMapper();

    private LangRegionMapper() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<LangRegion> apply(List<LangRegion> regions) {
        List<LangRegion> sorted = new ArrayList<>(regions);
        Collections.sort(sorted, new LangRegionComparatorPrimary<LangRegion>());
        return sorted;
    }
}
