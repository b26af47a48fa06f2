/*
 * Performs one-time member injection of the tags activity when onContextAvailable is called.
 */
package app.tags;

import android.content.Context;

import c.OnContextAvailableListener;

import com.dradedex.mrga.feature.tag.TagsActivity;

public class TagsActivityInjector implements OnContextAvailableListener {
  public final TagsActivityBase activity;

  public TagsActivityInjector(TagsActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set before injecting, so a later call skips. The casts require a TagsActivity
      // and a component that implements TagsActivityComponent.
      activity.injected = true;
      ((TagsActivityComponent) activity.generatedComponent())
          .injectTagsActivity((TagsActivity) activity);
    }
  }
}
