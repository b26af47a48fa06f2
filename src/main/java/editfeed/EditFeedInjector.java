/*
 * Injection entry point that the generated component implements for EditFeedActivity.
 */
package editfeed;

import com.dradedex.mrga.feature.editfeed.EditFeedActivity;

public interface EditFeedInjector {
    void inject(EditFeedActivity editFeedActivity);
}
