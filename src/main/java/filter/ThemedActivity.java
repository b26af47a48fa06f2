package filter;

import app.di.AppComponentImpl;
import app.di.ScreenActivityBase;
import com.dradedex.mrga.feature.keywordsfilter.KeywordsFilterActivity;

/** What Hilt generates for {@link KeywordsFilterActivity} (R8 kept it under this name): see {@link ScreenActivityBase}. */
public abstract class ThemedActivity extends ScreenActivityBase {
    @Override
    protected void inject(AppComponentImpl.ScreenActivityInjectors injectors) {
        injectors.injectKeywordsFilterActivity((KeywordsFilterActivity) this);
    }
}
