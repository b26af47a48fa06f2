package app.wordpress;

import app.di.AppComponentImpl;
import app.di.ScreenActivityBase;
import com.dradedex.mrga.feature.assistant.wordpress.WordPressAssistActivity;

/** What Hilt generates for {@link WordPressAssistActivity} (R8 kept it under this name): see {@link ScreenActivityBase}. */
public abstract class BaseActivity extends ScreenActivityBase {
    @Override
    protected void inject(AppComponentImpl.ScreenActivityInjectors injectors) {
        injectors.injectWordPressAssistActivity((WordPressAssistActivity) this);
    }
}
