/*
 * Entry point whose single method injects dependencies into the create-feed activity.
 */
package app.feed.create;

import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;

public interface CreateFeedEntryPoint {
    void injectCreateFeed(CreateFeedActivity createFeedActivity);
}
