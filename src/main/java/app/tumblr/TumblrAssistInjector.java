/*
 * Listener that injects its activity's members at most once, when the context becomes available.
 * The injected flag keeps repeat callbacks from injecting again. The component is cast to
 * TumblrAssistNavigator and the activity to TumblrAssistActivity, so any other activity fails with
 * a ClassCastException.
 */
package app.tumblr;

import android.content.Context;

import com.dradedex.mrga.feature.assistant.tumblr.TumblrAssistActivity;

import contextaware.OnContextAvailableListener;

public class TumblrAssistInjector implements OnContextAvailableListener {
  public final BaseActivity activityBase;

  public TumblrAssistInjector(BaseActivity activityBase) {
    this.activityBase = activityBase;
  }

  @Override
  public void onContextAvailable(Context context) {
    BaseActivity activity = activityBase;

    if (!activity.injected) {
      activity.injected = true;
      ((TumblrAssistNavigator) activity.generatedComponent()).inject((TumblrAssistActivity) activity);
    }
  }
}
