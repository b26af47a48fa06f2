/*
 * Performs one-time member injection for a SubscriptionsBaseActivity when its context becomes
 * available, casting its generated component to SubscriptionsInjector and the activity to
 * ManageSubscriptionsActivity.
 */
package app.subscriptions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsActivity;

public class SubscriptionsActivityListener implements OnContextAvailableListener {
    public final SubscriptionsBaseActivity activity;

    public SubscriptionsActivityListener(SubscriptionsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        SubscriptionsBaseActivity activity = this.activity;
        // Members are injected only once
        if (!activity.injected) {
            // Because the flag is set first, neither a repeated callback nor a retry after a
            // failed inject injects twice.
            activity.injected = true;
            ((SubscriptionsInjector) activity.generatedComponent()).inject((ManageSubscriptionsActivity) activity);
        }
    }
}
