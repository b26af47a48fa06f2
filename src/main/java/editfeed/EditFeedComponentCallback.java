/*
 * Runs member injection for the edit-feed activity the first time a context becomes available. The
 * owner's injected flag turns any later callback into a no-op, so the fields are injected only
 * once.
 */
package editfeed;

import android.content.Context;

import com.dradedex.mrga.feature.editfeed.EditFeedActivity;

import contextaware.OnContextAvailableListener;

public class EditFeedComponentCallback implements OnContextAvailableListener {
    public final HiltEditFeedActivity owner;

    public EditFeedComponentCallback(HiltEditFeedActivity hiltEditFeedActivity) {
        this.owner = hiltEditFeedActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltEditFeedActivity hiltEditFeedActivity = this.owner;
        if (!hiltEditFeedActivity.injected) {
            hiltEditFeedActivity.injected = true;
            ((EditFeedInjector) hiltEditFeedActivity.generatedComponent()).inject((EditFeedActivity) hiltEditFeedActivity);
        }
    }
}
