/*
 * Deferred database work for the tags view model, chosen by mode. Mode 0 passes the article link
 * and one mapping per selected tag to articleTagDao.replaceTags. Any other mode inserts a new tag
 * named by input.
 */
package app.tags;

import com.dradedex.mrga.feature.tag.TagsViewModel;
import com.dradedex.mrga.store.entities.TagEntity;

import entity.ArticleTagMappingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class TagsViewModelCallable implements Callable {
  public final TagsViewModel viewModel;
  public final String input;
  public final int mode;

  public TagsViewModelCallable(TagsViewModel viewModel, String str, int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
    this.input = str;
  }

  @Override
  public final Object call() {
    int mode = this.mode;
    TagsViewModel viewModel = this.viewModel;
    String str = this.input;
    switch (mode) {
      case 0:
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "$articleLink");
        List<TagListItem> selectedItems = viewModel.getSelectedItems();
        // The initial capacity equals the selection's size. For link L and selected ids 3 and 7,
        // the mappings are (L, 3) and (L, 7); an empty selection gives an empty list.
        ArrayList<ArticleTagMappingEntity> mappings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
        for (TagListItem tagListItem : selectedItems) {
          mappings.add(new ArticleTagMappingEntity(str, tagListItem.entity.id));
        }
        viewModel.articleTagDao.replaceTags(str, mappings);
        return Unit.INSTANCE;
      default:
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "$name");
        // The new tag takes 0L as its second value, and the insert's return value is passed back
        // unchanged.
        return viewModel.tagDao.insert(new TagEntity(str, 0L));
    }
  }
}
