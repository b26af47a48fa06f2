package app.tags;

import android.content.Intent;
import android.view.View;

import com.dradedex.mrga.feature.tag.TagsActivity;
import com.dradedex.mrga.feature.tag.TagsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.kotlin.SubscribersKt;

import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;

import kotlin.collections.CollectionsKt;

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
    Intrinsics.checkNotNullParameter(tagsActivity, "this$0");
    if (confirm) {
      List<TagListItem> selectedItems = tagsActivity.getViewModel().getSelectedItems();
      ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
      for (TagListItem tagListItem : selectedItems) {
        arrayList.add(tagListItem.entity);
      }
      Intrinsics.checkNotNullParameter(arrayList, "tags");
      Intent intent = new Intent();
      intent.putParcelableArrayListExtra("selected_tags", new ArrayList<>(arrayList));
      tagsActivity.setResult(-1, intent);
      tagsActivity.closeScreen();
      return;
    }
    TagsViewModel model = tagsActivity.getViewModel();
    Intrinsics.checkNotNull(str);
    Objects.requireNonNull(model);
    Intrinsics.checkNotNullParameter(str, "articleLink");
    io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(model.disposables, SubscribersKt.subscribeBy(new SingleFromCallable<>(new TagsViewModelCallable(model, str, 0)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()), ErrorIgnoringCallback.INSTANCE, new TagUpdateStateHandler(model)));
  }
}
