/*
 * Consumer that reacts to a Unit event on the widget configuration screen by opening
 * PremiumActivity on top of that activity, passing the Widgets feature's ordinal as the init_index
 * extra. Both branches of the variant switch build and start the same intent, so the variant does
 * not change the outcome, and the incoming Unit value is not used.
 */
package app.widget.configuration;

import android.app.Activity;
import android.content.Intent;

import com.dradedex.mrga.feature.premium.PremiumActivity;
import com.dradedex.mrga.feature.premium.PremiumFeature;

public final class PremiumStarter implements af.f_2 {
    /**
     * Selects a branch in e. Since both branches launch the same premium intent, every value gives
     * the same result.
     */
    public final int variant;
    public final WidgetConfigurationActivity widgetConfigurationActivity;

    public PremiumStarter(WidgetConfigurationActivity widgetConfigurationActivity, int i) {
        this.variant = i;
        this.widgetConfigurationActivity = widgetConfigurationActivity;
    }

    @Override
    public final void e(Object obj) {
        switch (this.variant) {
            case 0:
                // The hosting activity is both the Context of the explicit intent and the one that
                // starts it, so the premium screen opens above the configuration screen.
                Activity activity = this.widgetConfigurationActivity;
                kotlin.Unit unit = (kotlin.Unit) obj;
                k3.f_2.e(activity, "this$0");
                PremiumFeature premiumFeature = PremiumFeature.Widgets;
                k3.f_2.e(premiumFeature, "initFeature");
                Intent intent = new Intent(activity, PremiumActivity.class);
                // The extra is the enum's ordinal, not its name, so reordering the PremiumFeature
                // constants changes the number the premium screen receives.
                intent.putExtra("init_index", premiumFeature.ordinal());
                activity.startActivity(intent);
                return;
            default:
                Activity hostActivity = this.widgetConfigurationActivity;
                kotlin.Unit event = (kotlin.Unit) obj;
                k3.f_2.e(hostActivity, "this$0");
                PremiumFeature feature = PremiumFeature.Widgets;
                k3.f_2.e(feature, "initFeature");
                Intent premiumIntent = new Intent(hostActivity, PremiumActivity.class);
                // Same extra and target as the first branch: the Widgets ordinal under init_index.
                premiumIntent.putExtra("init_index", feature.ordinal());
                hostActivity.startActivity(premiumIntent);
                return;
        }
    }
}
