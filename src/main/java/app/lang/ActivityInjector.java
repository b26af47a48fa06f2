/*
 * Waits for the activity's context to become available, then injects the activity's dependencies
 * through its component, guarded by the activity's injected flag.
 */
package app.lang;

import android.content.Context;

import com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjector implements OnContextAvailableListener {
    public final BaseLangActivity activity;

    public ActivityInjector(BaseLangActivity activity) {
        this.activity = activity;
    }

    // Injects the activity only once, the first time a context becomes available.
    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so later context callbacks return at once; the cast
        // means only a GNewsLangRegionActivity can be injected.
        if (!activity.injected) {
            activity.injected = true;
            ((LangComponent) activity.generatedComponent()).inject((GNewsLangRegionActivity) activity);
        }
    }
}
