/*
 * Performs the one-time injection for the create-feed screen once its context is available. It
 * casts the activity's component to CreateFeedEntryPoint and injects the activity.
 */
package app.feed.create;

import android.content.Context;

import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import contextaware.OnContextAvailableListener;

public class CreateFeedInjectionListener implements OnContextAvailableListener {
    public final CreateFeedBaseActivity activity;

    public CreateFeedInjectionListener(CreateFeedBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        CreateFeedBaseActivity activity = this.activity;
        // Marking the activity injected before injecting keeps later context callbacks from
        // injecting again.
        if (!activity.injected) {
            activity.injected = true;
            ((CreateFeedEntryPoint) activity.generatedComponent()).injectCreateFeed((CreateFeedActivity) activity);
        }
    }
}
