package com.dradedex.mrga.feature.feedlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.blockfilter.CategoryDao2;
import app.widget.configuration.FeedListAction;
import app.widget.configuration.FeedListItem;
import entity.FeedEntity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The feeds of one category, listed in a sheet (FeedListDialogFragment): the category is the sheet's
 * "category_id" argument, and the feeds come in name order.
 */
public final class FeedListDialogViewModel extends ViewModel {
    public final SavedStateHandle savedStateHandle;
    public final CategoryDao2 feedDao;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The category's feeds, as the sheet lists them. */
    public final MutableLiveData<List<FeedListItem.Feed>> feeds = new MutableLiveData<>();
    public final LiveData<List<FeedListItem.Feed>> feedItems = feeds;
    /** The listed feeds by id, for the feed screen that a tapped row opens. */
    private final Map<Long, FeedEntity> feedsById = new ConcurrentHashMap<>();

    public FeedListDialogViewModel(SavedStateHandle savedStateHandle, CategoryDao2 feedDao) {
        this.savedStateHandle = savedStateHandle;
        this.feedDao = feedDao;
        Long categoryId = savedStateHandle.get("category_id");
        if (categoryId != null) {
            disposables.add(feedDao.observeByParent(categoryId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(list -> {
                        for (FeedEntity feed : list) feedsById.put(feed.id, feed);
                        feeds.postValue(toItems(list));
                    }, error -> feeds.postValue(new ArrayList<>())));
        }
    }

    private static List<FeedListItem.Feed> toItems(List<FeedEntity> entities) {
        List<FeedListItem.Feed> items = new ArrayList<>(entities.size());
        for (FeedEntity feed : entities) {
            items.add(new FeedListItem.Feed(feed.id, feed.name, feed.url, feed.iconUrl, feed.description, false));
        }
        return items;
    }

    /** What a tap on a listed feed asks for: its own screen. */
    public FeedListAction.OpenFeed openFeed(FeedListItem.Feed item) {
        return new FeedListAction.OpenFeed(feedsById.get(item.getId()));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
