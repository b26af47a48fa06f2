/*
 * List adapter for choosing tags. Each row shows a check box with the tag's name and checked
 * state. Clicks go through a ClickDispatcher to this adapter, which republishes them on the clicks
 * relay.
 */
package app.tags;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import app.click.ClickDispatcher;
import app.click.ClickTarget;
import com.jakewharton.rxrelay3.PublishRelay;
import app.ui.sheet.BaseListAdapter;
import app.ui.sheet.BaseViewHolder;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.dradedex.plenary.R;

import kotlin.jvm.internal.Intrinsics;


public final class TagSelectionAdapter extends BaseListAdapter<TagListItem, TagSelectionAdapter.TagViewHolder> implements ClickTarget {
  /**
   * A PublishRelay keeps no history, so subscribers see only the clicks made after they subscribe.
   */
  public final PublishRelay<Object> clicks;

  public TagSelectionAdapter(SharedPreferences sharedPreferences) {
    super(R.layout.item_category_selection, false, 0, sharedPreferences, 6);
    this.clicks = PublishRelay.create();
  }

  @Override
  public BaseViewHolder<TagListItem> createViewHolder(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    return new TagViewHolder(view);
  }

  public final class TagViewHolder extends BaseViewHolder<TagListItem> {
    public static final int VIEW_TYPE = 0;
    public final MaterialCheckBox checkBox;

    public TagViewHolder(View view) {
      super(view);
      checkBox = (MaterialCheckBox) view.findViewById(R.id.cbCategory);
    }

    @Override
    public void bind(TagListItem tagListItem) {
      TagListItem item = tagListItem;
      Intrinsics.checkNotNullParameter(item, "tag");
      checkBox.setText(item.entity.name);
      // The listener is cleared before setChecked, so a listener left from an earlier binding of
      // this recycled view does not react to the programmatic check.
      checkBox.setOnCheckedChangeListener(null);
      checkBox.setChecked(item.selected);
      CheckBox clickTarget = checkBox;
      TagSelectionAdapter tagSelectionAdapter = TagSelectionAdapter.this;
      // The dispatcher gets the item and this adapter as its ClickTarget. Each bind replaces the
      // previous click listener.
      clickTarget.setOnClickListener(new ClickDispatcher(item, tagSelectionAdapter));
    }
  }

  /** A tag row's check box was clicked: the screen flips its selection. */
  @Override
  public void onClicked(Object clicked) {
    clicks.accept(clicked);
  }
}
