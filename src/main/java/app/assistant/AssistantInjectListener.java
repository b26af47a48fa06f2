/*
 * Injects an AssistantBaseActivity's dependencies when its context becomes available, at most once
 * per activity through its injected flag.
 */
package app.assistant;

import android.content.Context;

import com.dradedex.mrga.feature.assistant.list.AssistantListActivity;

public class AssistantInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final AssistantBaseActivity activity;

    public AssistantInjectListener(AssistantBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        AssistantBaseActivity activity = this.activity;
        // Inject only once, on the first available context
        if (!activity.injected) {
            // Set before injecting so a later context callback skips it; the casts below require
            // an AssistantListActivity whose component is an AssistantListInjector, or they throw
            // ClassCastException.
            activity.injected = true;
            ((AssistantListInjector) activity.generatedComponent()).inject((AssistantListActivity) activity);
        }
    }
}
