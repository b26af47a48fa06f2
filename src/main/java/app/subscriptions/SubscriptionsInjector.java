/*
 * Injection entry point that the generated component is cast to, filling the members of a
 * ManageSubscriptionsActivity.
 */
package app.subscriptions;

import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsActivity;

public interface SubscriptionsInjector {
    void inject(ManageSubscriptionsActivity manageSubscriptionsActivity);
}
