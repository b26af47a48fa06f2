/*
 * Component contract that fills in a FeedPreviewActivity's dependencies.
 */
package app.feed.preview;

import com.dradedex.mrga.feature.feedpreview.FeedPreviewActivity;

public interface FeedPreviewInjector {
    void injectInto(FeedPreviewActivity feedPreviewActivity);
}
