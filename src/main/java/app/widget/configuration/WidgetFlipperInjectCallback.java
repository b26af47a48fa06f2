package app.widget.configuration;

import android.content.Context;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationFlipperActivity;

public class WidgetFlipperInjectCallback implements c.b_2 {

    public final HiltWidgetFlipperActivity fragmentHost;

    public WidgetFlipperInjectCallback(HiltWidgetFlipperActivity hiltFeedArticlesActivity) {
        this.fragmentHost = hiltFeedArticlesActivity;
    }

    @Override
    public void a(Context context) {
        HiltWidgetFlipperActivity hiltFeedArticlesActivity = this.fragmentHost;
        if (!hiltFeedArticlesActivity.injected) {
            hiltFeedArticlesActivity.injected = true;
            ((WidgetFlipperInjector) hiltFeedArticlesActivity.h()).inject((WidgetConfigurationFlipperActivity) hiltFeedArticlesActivity);
        }
    }
}
