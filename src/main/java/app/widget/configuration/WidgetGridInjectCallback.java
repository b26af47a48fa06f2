package app.widget.configuration;

import android.content.Context;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationGridActivity;

public class WidgetGridInjectCallback implements c.b_2 {

    public final HiltWidgetGridActivity activityHost;

    public WidgetGridInjectCallback(HiltWidgetGridActivity hiltFeedArticlesActivity) {
        this.activityHost = hiltFeedArticlesActivity;
    }

    @Override
    public void a(Context context) {
        HiltWidgetGridActivity hiltFeedArticlesActivity = this.activityHost;
        if (!hiltFeedArticlesActivity.injected) {
            hiltFeedArticlesActivity.injected = true;
            ((WidgetGridInjector) hiltFeedArticlesActivity.h()).inject((WidgetConfigurationGridActivity) hiltFeedArticlesActivity);
        }
    }
}
