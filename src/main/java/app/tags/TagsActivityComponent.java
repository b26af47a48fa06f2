/*
 * Declares the injection that TagsActivityInjector calls after casting the generated component.
 */
package app.tags;

import com.dradedex.mrga.feature.tag.TagsActivity;

public interface TagsActivityComponent {

  void injectTagsActivity(TagsActivity tagsActivity);
}
