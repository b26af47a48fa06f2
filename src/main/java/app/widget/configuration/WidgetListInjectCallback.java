/*
 * Context-available listener that HiltWidgetListActivity registers in its constructor. It injects
 * the activity once through its generated component, using the activity's injected flag so that
 * later context notifications do nothing.
 */
package app.widget.configuration;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationListActivity;

public class WidgetListInjectCallback implements OnContextAvailableListener {

    public final HiltWidgetListActivity activityHost;

    public WidgetListInjectCallback(HiltWidgetListActivity hiltFeedArticlesActivity) {
        this.activityHost = hiltFeedArticlesActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltWidgetListActivity hiltFeedArticlesActivity = this.activityHost;
        if (!hiltFeedArticlesActivity.injected) {
            // Raised before the inject call below, which casts the component to WidgetListInjector
            // and the host to WidgetConfigurationListActivity. Any other types throw
            // ClassCastException.
            hiltFeedArticlesActivity.injected = true;
            ((WidgetListInjector) hiltFeedArticlesActivity.generatedComponent()).inject((WidgetConfigurationListActivity) hiltFeedArticlesActivity);
        }
    }
}
