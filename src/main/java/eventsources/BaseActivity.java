package eventsources;

import app.di.AppComponentImpl;
import app.di.ScreenActivityBase;
import com.dradedex.mrga.feature.assistant.events.sources.EventSourcesActivity;

/** What Hilt generates for {@link EventSourcesActivity} (R8 kept it under this name): see {@link ScreenActivityBase}. */
public abstract class BaseActivity extends ScreenActivityBase {
    @Override
    protected void inject(AppComponentImpl.ScreenActivityInjectors injectors) {
        injectors.injectEventSourcesActivity((EventSourcesActivity) this);
    }
}
