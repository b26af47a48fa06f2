package app.assistant;

import android.content.Context;

import com.dradedex.mrga.feature.assistant.list.AssistantListActivity;

public class AssistantInjectListener implements c.b_2 {
    public final AssistantBaseActivity activity;

    public AssistantInjectListener(AssistantBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        AssistantBaseActivity activity = this.activity;
        // Inject only once, on the first available context
        if (!activity.injected) {
            activity.injected = true;
            ((AssistantListInjector) activity.h()).inject((AssistantListActivity) activity);
        }
    }
}
