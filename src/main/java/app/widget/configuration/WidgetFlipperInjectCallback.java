/*
 * Context-available listener that HiltWidgetFlipperActivity registers in its constructor. On the
 * first notification it raises the activity's injected flag and injects the activity through its
 * generated component, and later notifications do nothing.
 */
package app.widget.configuration;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationFlipperActivity;

public class WidgetFlipperInjectCallback implements OnContextAvailableListener {

    public final HiltWidgetFlipperActivity fragmentHost;

    public WidgetFlipperInjectCallback(HiltWidgetFlipperActivity hiltFeedArticlesActivity) {
        this.fragmentHost = hiltFeedArticlesActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltWidgetFlipperActivity hiltFeedArticlesActivity = this.fragmentHost;
        if (!hiltFeedArticlesActivity.injected) {
            // The inject call below needs the component to be a WidgetFlipperInjector and the host
            // to be a WidgetConfigurationFlipperActivity. Otherwise the casts throw
            // ClassCastException.
            hiltFeedArticlesActivity.injected = true;
            ((WidgetFlipperInjector) hiltFeedArticlesActivity.generatedComponent()).inject((WidgetConfigurationFlipperActivity) hiltFeedArticlesActivity);
        }
    }
}
