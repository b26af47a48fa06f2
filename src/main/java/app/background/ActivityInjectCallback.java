/*
 * Injects the activity once, when its context becomes available. The injected flag stops repeat
 * injection. The generated component is cast to ManageCategoriesInjector and the activity to
 * ManageCategoriesActivity, so both casts must hold.
 */
package app.background;

import android.content.Context;

import com.dradedex.mrga.feature.managecategories.ManageCategoriesActivity;

public class ActivityInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjectCallback(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((ManageCategoriesInjector) injectableActivity.generatedComponent()).inject((ManageCategoriesActivity) this.activity);
        }
    }
}
