package app.widget.configuration;

import android.content.Context;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationListActivity;

public class WidgetListInjectCallback implements c.b_2 {

    public final HiltWidgetListActivity activityHost;

    public WidgetListInjectCallback(HiltWidgetListActivity hiltFeedArticlesActivity) {
        this.activityHost = hiltFeedArticlesActivity;
    }

    @Override
    public void a(Context context) {
        HiltWidgetListActivity hiltFeedArticlesActivity = this.activityHost;
        if (!hiltFeedArticlesActivity.injected) {
            hiltFeedArticlesActivity.injected = true;
            ((WidgetListInjector) hiltFeedArticlesActivity.h()).inject((WidgetConfigurationListActivity) hiltFeedArticlesActivity);
        }
    }
}
