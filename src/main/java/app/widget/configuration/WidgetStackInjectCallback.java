/*
 * Context-available listener that HiltWidgetStackActivity registers in its constructor. On the
 * first notification it raises the activity's injected flag and injects the activity through its
 * generated component, and any later notification finds the flag set and does nothing.
 */
package app.widget.configuration;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationStackActivity;

public class WidgetStackInjectCallback implements OnContextAvailableListener {

    public final HiltWidgetStackActivity activityHost;

    public WidgetStackInjectCallback(HiltWidgetStackActivity hiltFeedArticlesActivity) {
        this.activityHost = hiltFeedArticlesActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltWidgetStackActivity hiltFeedArticlesActivity = this.activityHost;
        if (!hiltFeedArticlesActivity.injected) {
            // Raised before the inject call below, which casts the component to
            // WidgetConfigurationInjector and the host to WidgetConfigurationStackActivity. A
            // mismatch throws ClassCastException.
            hiltFeedArticlesActivity.injected = true;
            ((WidgetConfigurationInjector) hiltFeedArticlesActivity.generatedComponent()).inject((WidgetConfigurationStackActivity) hiltFeedArticlesActivity);
        }
    }
}
