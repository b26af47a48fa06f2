package app.base;

import app.di.AppComponentImpl;
import app.di.ScreenActivityBase;
import com.dradedex.mrga.feature.assistant.youtube.YoutubeAssistActivity;

/** What Hilt generates for {@link YoutubeAssistActivity} (R8 kept it under this name): see {@link ScreenActivityBase}. */
public abstract class BaseActivity extends ScreenActivityBase {
    @Override
    protected void inject(AppComponentImpl.ScreenActivityInjectors injectors) {
        injectors.injectYoutubeAssistActivity((YoutubeAssistActivity) this);
    }
}
