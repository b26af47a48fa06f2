package common;

import app.di.AppComponentImpl;
import app.di.ScreenActivityBase;
import com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesActivity;

/** What Hilt generates for {@link CountriesActivity} (R8 kept it under this name): see {@link ScreenActivityBase}. */
public abstract class BaseActivity extends ScreenActivityBase {
    @Override
    protected void inject(AppComponentImpl.ScreenActivityInjectors injectors) {
        injectors.injectCountriesActivity((CountriesActivity) this);
    }
}
