/*
 * Two ManageSubscriptionsViewModel callbacks chosen by type: 0 deletes the given categories
 * through the CategoryDao, and any other value marks the screen state as loading.
 */
package app.subscriptions;

import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import categories.CategoryAndFeeds;
import app.blockfilter.CategoryDao;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.collections.CollectionsKt;

public final class SelectedIdsObserver implements Consumer {
    public final int type;

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ManageSubscriptionsViewModel manageSubscriptionsViewModel = this.viewModel;
                // The list holds CategoryAndFeeds, and only their ids are passed on, so
                // deleteCategories gets the Longs in the same order, or an empty list when the
                // input is empty.
                List list = (List) obj;
                CategoryDao categoryDao = manageSubscriptionsViewModel.categoryDao;
                ArrayList<Long> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(Long.valueOf(((CategoryAndFeeds) it.next()).id));
                }
                categoryDao.deleteCategories(arrayList);
                return;
            default:
                ManageSubscriptionsViewModel manageSubscriptionsViewModel2 = this.viewModel;
                // The received value is ignored; posting Loading with postValue lets this run off
                // the main thread.
                manageSubscriptionsViewModel2.mutableState.postValue(ManageSubscriptionsViewModel.ManageSubscriptionsState.ManageSubscriptionsLoading.INSTANCE);
                return;
        }
    }

    public SelectedIdsObserver(ManageSubscriptionsViewModel manageSubscriptionsViewModel, int i) {
        this.type = i;
        this.viewModel = manageSubscriptionsViewModel;
    }

    public final ManageSubscriptionsViewModel viewModel;
}
