/*
 * Runs the one-time injection for the categories screen when its context becomes available, by
 * asking the activity's component to bind the activity.
 */
package app.feed.create;

import android.content.Context;

import com.dradedex.mrga.feature.newfeed.create.CategoriesActivity;
import contextaware.OnContextAvailableListener;

public class CategoriesInjectionListener implements OnContextAvailableListener {
    public final CategoriesBaseActivity activity;

    public CategoriesInjectionListener(CategoriesBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        CategoriesBaseActivity activity = this.activity;
        // The flag is set before binding, so repeated context callbacks never bind twice.
        if (!activity.injected) {
            activity.injected = true;
            ((CategoriesNavigator) activity.generatedComponent()).bindActivity((CategoriesActivity) activity);
        }
    }
}
