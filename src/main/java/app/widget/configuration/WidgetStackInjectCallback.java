package app.widget.configuration;

import android.content.Context;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationStackActivity;

public class WidgetStackInjectCallback implements c.b_2 {

    public final HiltWidgetStackActivity activityHost;

    public WidgetStackInjectCallback(HiltWidgetStackActivity hiltFeedArticlesActivity) {
        this.activityHost = hiltFeedArticlesActivity;
    }

    @Override
    public void a(Context context) {
        HiltWidgetStackActivity hiltFeedArticlesActivity = this.activityHost;
        if (!hiltFeedArticlesActivity.injected) {
            hiltFeedArticlesActivity.injected = true;
            ((WidgetConfigurationInjector) hiltFeedArticlesActivity.h()).inject((WidgetConfigurationStackActivity) hiltFeedArticlesActivity);
        }
    }
}
