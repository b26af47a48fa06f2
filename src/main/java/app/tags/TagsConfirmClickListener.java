/*
 * Handles the tags screen's button in one of two ways, chosen by confirm. When confirm is true, it
 * returns the selected tags to the caller and closes the screen. When it is false, it starts a
 * chain that stores the current selection for articleLink and then re-emits the view model's
 * state.
 */
package app.tags;

import android.content.Intent;
import android.view.View;

import com.dradedex.mrga.feature.tag.TagsActivity;
import com.dradedex.mrga.feature.tag.TagsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import k3.Intrinsics;

import sf.d_2;

import jf.e_2;

import xf.g_2;

public final class TagsConfirmClickListener implements View.OnClickListener {
  public final boolean confirm;
  public final TagsActivity activity;
  public final String articleLink;

  public TagsConfirmClickListener(boolean confirm, TagsActivity tagsActivity, String str) {
    this.confirm = confirm;
    this.activity = tagsActivity;
    this.articleLink = str;
  }

  @Override
  public final void onClick(View view) {
    boolean confirm = this.confirm;
    TagsActivity tagsActivity = this.activity;
    String str = this.articleLink;
    int ignored = TagsActivity.I;
    Intrinsics.e(tagsActivity, "this$0");
    if (confirm) {
      List<TagListItem> selectedItems = tagsActivity.getViewModel().getSelectedItems();
      // Only each selected item's TagEntity is sent back, under "selected_tags", so the selection
      // flags are not included.
      ArrayList arrayList = new ArrayList(g_2.A(selectedItems, 10));
      for (TagListItem tagListItem : selectedItems) {
        arrayList.add(tagListItem.entity);
      }
      Intrinsics.e(arrayList, "tags");
      Intent intent = new Intent();
      intent.putParcelableArrayListExtra("selected_tags", new ArrayList<>(arrayList));
      tagsActivity.setResult(-1, intent);
      tagsActivity.closeScreen();
      return;
    }
    TagsViewModel model = tagsActivity.getViewModel();
    // articleLink must be non-null on this path, while the confirm path never reads it.
    Intrinsics.c(str);
    Objects.requireNonNull(model);
    Intrinsics.e(str, "articleLink");
    // TagsViewModelCallable in mode 0 builds and writes the mappings. ErrorIgnoringCallback and
    // TagUpdateStateHandler are the two callbacks given to d_2.b, and the result goes to sf.a_2.g
    // together with model.disposables.
    sf.a_2.g(model.disposables, d_2.b(new e_2<>(new TagsViewModelCallable(model, str, 0), 1).j(tf.a_2.c).f(xe.a_2.a()), ErrorIgnoringCallback.INSTANCE, new TagUpdateStateHandler(model)));
  }
}
