/*
 * Injects a BelbeRia activity once, when its context becomes available. The first call sets the
 * activity's injected flag and asks the generated component to inject it; later calls see the flag
 * and do nothing.
 */
package app.belberia;

import android.content.Context;

import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaActivity;

import contextaware.OnContextAvailableListener;

public class ActivityInjector implements OnContextAvailableListener {
        public final InjectableActivity activity;

    public ActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
       InjectableActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((BelbeRiaComponent) activity.generatedComponent()).injectBelbeRia((BelbeRiaActivity) activity);
        }
    }

}
