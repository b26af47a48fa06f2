/*
 * Context callback tied to one base activity. It sets the activity's injected flag and asks the
 * generated component to inject it. It casts the activity to MediumAssistActivity, so any other
 * subclass fails with ClassCastException.
 */
package feed.medium.assist;

import android.content.Context;

import com.dradedex.mrga.feature.assistant.medium.MediumAssistActivity;

import contextaware.ContextAvailableListener;

// Injects the activity once, as soon as its context becomes available.
public class MediumAssistContextListener implements ContextAvailableListener {
    public final MediumAssistBaseActivity activity;

    public MediumAssistContextListener(MediumAssistBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        MediumAssistBaseActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before inject, so a repeated callback skips.
            activity.injected = true;
            ((MediumAssistInjector) activity.generatedComponent()).inject((MediumAssistActivity) activity);
        }
    }
}
