/*
 * Performs dependency injection for the tags screen once, when the activity's context becomes
 * available, through the activity's generated component.
 */
package managetags.ui;

import android.content.Context;

import com.dradedex.mrga.feature.tag.managetags.ManageTagsActivity;

public class ManageTagsActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ManageTagsBaseActivity activity;

    public ManageTagsActivityInjector(ManageTagsBaseActivity manageTagsBaseActivity) {
        this.activity = manageTagsBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        ManageTagsBaseActivity manageTagsBaseActivity = this.activity;
        // The injected flag makes repeated callbacks harmless, and the cast requires the activity
        // to actually be a ManageTagsActivity.
        if (!manageTagsBaseActivity.injected) {
            manageTagsBaseActivity.injected = true;
            ((ManageTagsComponent) manageTagsBaseActivity.generatedComponent()).inject((ManageTagsActivity) manageTagsBaseActivity);
        }
    }
}
