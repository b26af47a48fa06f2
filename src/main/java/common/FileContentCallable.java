package common;

import com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesViewModel;
import com.dradedex.mrga.feature.assistant.localnews.countrylist.Country;
import f9.CountryLoader;
import java.util.List;
import java.util.concurrent.Callable;

/** Loads the countries of the local-news assistant from the assets of the given view model. */
public final class FileContentCallable implements Callable<List<Country>> {
    public final CountriesViewModel viewModel;

    public FileContentCallable(CountriesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public List<Country> call() {
        return CountryLoader.load(viewModel.assetReader);
    }
}
