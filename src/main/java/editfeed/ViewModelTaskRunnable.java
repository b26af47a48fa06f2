/*
 * Rx action that runs one persistence step for a feed. Kind 0 removes the feed's category
 * mappings, kind 1 deletes the feed, and any other kind rewrites the mappings from the categories
 * currently in categoriesViewState. It reads the view model's state when run, not when built.
 */
package editfeed;

import com.dradedex.mrga.feature.editfeed.EditFeedViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

import app.blockfilter.FeedCategoryMappingDao;
import entity.FeedCategoryMappingEntity;
import kotlin.collections.CollectionsKt;
import io.reactivex.rxjava3.functions.Action;

public final class ViewModelTaskRunnable implements Action {
    public final int kind;
    public final EditFeedViewModel viewModel;
    public final long feedId;

    public ViewModelTaskRunnable(EditFeedViewModel editFeedViewModel, long feedId, int kind) {
        this.kind = kind;
        this.viewModel = editFeedViewModel;
        this.feedId = feedId;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            EditFeedViewModel editFeedViewModel = this.viewModel;
            long id = this.feedId;
            editFeedViewModel.feedCategoryMappingDao.deleteByFeedId(id);
        } else if (kind != 1) {
            EditFeedViewModel editFeedViewModel2 = this.viewModel;
            long id2 = this.feedId;
            Iterable<CategoryEntity> iterable = (List) editFeedViewModel2.categoriesViewState.getValue();
            FeedCategoryMappingDao feedCategoryMappingDao = editFeedViewModel2.feedCategoryMappingDao;
            // For example, chosen categories 4 and 9 give ids [4, 9]; an empty selection gives no
            // inserts and an empty list for subscribeIn.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (CategoryEntity categoryEntity : iterable) {
                arrayList.add(Long.valueOf(categoryEntity.id));
            }
            // The feed's own mappings are replaced by the chosen categories; default ones are kept unsubscribed, and
            // those it is switched off in stay switched off unless chosen again
            List<FeedCategoryMappingEntity> switchedOff = new ArrayList<>();
            // Unsubscribed mappings are read before the deletes below, because afterwards they
            // could no longer be told apart.
            for (FeedCategoryMappingEntity mapping : feedCategoryMappingDao.getByFeedId(id2)) {
                if (!mapping.subscribed) {
                    switchedOff.add(mapping);
                }
            }
            feedCategoryMappingDao.deleteNonDefaultByFeedId(id2);
            feedCategoryMappingDao.unsubscribeDefaultByFeedId(id2);
            // Chosen ids are inserted before the switched-off mappings are put back, and
            // subscribeIn runs last over the chosen ids.
            for (Object categoryId : arrayList) {
                feedCategoryMappingDao.insert(new FeedCategoryMappingEntity(id2, (Long) categoryId, true, false));
            }
            for (FeedCategoryMappingEntity mapping : switchedOff) {
                feedCategoryMappingDao.insert(mapping); // ignored where chosen again (the chosen mapping is stored)
            }
            feedCategoryMappingDao.subscribeIn(id2, arrayList);
        } else {
            EditFeedViewModel editFeedViewModel3 = this.viewModel;
            long id3 = this.feedId;
            editFeedViewModel3.feedsRepository.deleteById(id3);
        }
    }
}
