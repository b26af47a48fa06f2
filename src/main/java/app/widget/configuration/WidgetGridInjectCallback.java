/*
 * Context-available listener that HiltWidgetGridActivity registers in its constructor. It injects
 * the activity through its generated component the first time a context arrives, and the shared
 * injected flag turns later calls into no-ops.
 */
package app.widget.configuration;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationGridActivity;

public class WidgetGridInjectCallback implements OnContextAvailableListener {

    public final HiltWidgetGridActivity activityHost;

    public WidgetGridInjectCallback(HiltWidgetGridActivity hiltFeedArticlesActivity) {
        this.activityHost = hiltFeedArticlesActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltWidgetGridActivity hiltFeedArticlesActivity = this.activityHost;
        if (!hiltFeedArticlesActivity.injected) {
            // The flag is set first. The inject call below then casts the component to
            // WidgetGridInjector and the host to WidgetConfigurationGridActivity, throwing
            // ClassCastException on a mismatch.
            hiltFeedArticlesActivity.injected = true;
            ((WidgetGridInjector) hiltFeedArticlesActivity.generatedComponent()).inject((WidgetConfigurationGridActivity) hiltFeedArticlesActivity);
        }
    }
}
