/*
 * Injection entry point that ManageTagsActivityInjector calls to fill the activity's dependencies.
 */
package managetags.ui;

import com.dradedex.mrga.feature.tag.managetags.ManageTagsActivity;

public interface ManageTagsComponent {
    void inject(ManageTagsActivity activity);
}
