/*
 * Serves ManageSubscriptionsViewModel as two RxJava callbacks: as a Function it turns each
 * CategoryEntity into a query for that category's feeds, paired with the category, and as a
 * BiConsumer it takes the final list or an error and posts the list as content.
 */
package app.subscriptions;

import androidx.lifecycle.MutableLiveData;

import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;

import java.util.List;

import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Function;
import app.search.state.CategoryPairMapper;

public final class CategorySubscriptionLoader implements BiConsumer, Function {
    public final ManageSubscriptionsViewModel viewModel;

    public CategorySubscriptionLoader(ManageSubscriptionsViewModel viewModel, int i) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object obj) {
        ManageSubscriptionsViewModel viewModel = this.viewModel;
        CategoryEntity entity = (CategoryEntity) obj;
        // Loads the category's feeds and maps them together with the category
        return viewModel.feedDao.getFeedsByCategoryId(entity.id).k().i(new CategoryPairMapper(entity, 1));
    }

    @Override
    public void accept(Object t1, Object t2) {
        ManageSubscriptionsViewModel viewModel = this.viewModel;
        List list = (List) t1;
        Throwable th = (Throwable) t2;
        // Only success posts: on an error the throwable is dropped and the state stays as it was.
        // postValue hands the value to the main thread, so this may run on a background scheduler.
        if (th == null) {
            MutableLiveData<ManageSubscriptionsViewModel.ManageSubscriptionsState> mutableLiveData = viewModel.mutableState;
            mutableLiveData.postValue(new ManageSubscriptionsViewModel.ManageSubscriptionsState.ManageSubscriptionsContent(list, true));
        }
    }
}
