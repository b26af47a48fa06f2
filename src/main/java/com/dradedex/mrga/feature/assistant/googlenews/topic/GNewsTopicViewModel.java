/*
 * Loads the topic list once, when the view model is constructed. A CallableSingle runs
 * TopicListLoader on the background io scheduler, moves to the main thread and hands the result to
 * a DispatchCallback that is given this view model. Observers read topicsLiveData, which is the
 * same object as topics. The load's subscription sits in disposables, so onCleared cancels it if
 * it is still running.
 */
package com.dradedex.mrga.feature.assistant.googlenews.topic;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callbacks.DispatchCallback;

import disposal.CompositeDisposable;

import java.util.List;

import schedulers.Schedulers;

import singles.CallableSingle;

import subscriptions.Subscriptions;

import threads.BackgroundSchedulers;

import app.topic.Topic;
import app.topic.TopicListLoader;

public final class GNewsTopicViewModel extends ViewModel {

    public final MutableLiveData<List<Topic>> topics = new MutableLiveData<>();

    public final CompositeDisposable disposables = new CompositeDisposable(0);

    public final LiveData<List<Topic>> topicsLiveData = topics;

    public GNewsTopicViewModel() {
        TopicListLoader loader = TopicListLoader.INSTANCE;
        Subscriptions.add(this.disposables, new CallableSingle<>(loader, 1).subscribeOn(BackgroundSchedulers.io).observeOn(Schedulers.mainThread()).subscribe(new DispatchCallback(this)));
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
    }
}
