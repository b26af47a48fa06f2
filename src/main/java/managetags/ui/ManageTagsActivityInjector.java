package managetags.ui;

import android.content.Context;

import com.dradedex.mrga.feature.tag.managetags.ManageTagsActivity;

public class ManageTagsActivityInjector implements c.b_2 {
    public final ManageTagsBaseActivity activity;

    public ManageTagsActivityInjector(ManageTagsBaseActivity manageTagsBaseActivity) {
        this.activity = manageTagsBaseActivity;
    }

    @Override
    public void a(Context context) {
        ManageTagsBaseActivity manageTagsBaseActivity = this.activity;
        if (!manageTagsBaseActivity.injected) {
            manageTagsBaseActivity.injected = true;
            ((ManageTagsComponent) manageTagsBaseActivity.h()).inject((ManageTagsActivity) manageTagsBaseActivity);
        }
    }
}
