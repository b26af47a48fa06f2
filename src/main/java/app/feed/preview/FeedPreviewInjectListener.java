/*
 * Injects the activity on the first context-available callback. It sets injected before injecting,
 * asks the activity for its component and casts that to FeedPreviewInjector. The activity must
 * really be a FeedPreviewActivity, or the cast throws ClassCastException.
 */
package app.feed.preview;

import android.content.Context;

import com.dradedex.mrga.feature.feedpreview.FeedPreviewActivity;

import contextaware.OnContextAvailableListener;

public class FeedPreviewInjectListener implements OnContextAvailableListener {
    public final FeedPreviewBaseActivity activity;

    public FeedPreviewInjectListener(FeedPreviewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        FeedPreviewBaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((FeedPreviewInjector) activity.generatedComponent()).injectInto((FeedPreviewActivity) activity);
        }
    }
}
