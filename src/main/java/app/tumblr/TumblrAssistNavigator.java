/*
 * Injection entry point that fills a TumblrAssistActivity's dependencies from the component.
 */
package app.tumblr;

import com.dradedex.mrga.feature.assistant.tumblr.TumblrAssistActivity;

public interface TumblrAssistNavigator {
  void inject(TumblrAssistActivity activity);
}
