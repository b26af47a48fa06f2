package com.dradedex.mrga.feature.singlefeed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.blockfilter.CategoryDao2;
import entity.FeedEntity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** One feed's screen: loads the feed whose articles it lists, for its title. */
public final class SingleFeedViewModel extends ViewModel {
    private final CategoryDao2 feedDao;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<FeedEntity> feed = new MutableLiveData<>();
    private long feedId = -1L;

    public SingleFeedViewModel(CategoryDao2 feedDao) {
        this.feedDao = feedDao;
    }

    /** The feed shown, once loaded. */
    public LiveData<FeedEntity> getFeed() {
        return feed;
    }

    public long getFeedId() {
        return feedId;
    }

    /** Loads the feed of this id (once per id). */
    public void setFeedId(long id) {
        if (id == feedId) {
            return;
        }
        feedId = id;
        disposables.add(feedDao.observeById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feed::setValue, error -> feed.setValue(null)));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
