package langregions;

import com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionViewModel;
import com.dradedex.mrga.feature.assistant.googlenews.lang.LangRegion;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shows a list of language regions on the region screen: the whole list once loaded (kind 0)
 * or the regions that match the search (kind 1).
 */
public final class RegionResultConsumer implements Consumer<List<LangRegion>> {
    public final GNewsLangRegionViewModel viewModel;
    public final int kind;

    public RegionResultConsumer(GNewsLangRegionViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(List<LangRegion> regions) {
        viewModel.langRegions.setValue(regions);
    }
}
