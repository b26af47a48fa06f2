package com.dradedex.mrga.feature.assistant.googlenews.topic;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callbacks.DispatchCallback;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;

import io.reactivex.rxjava3.kotlin.DisposableKt;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.topic.Topic;
import app.topic.TopicListLoader;

public final class GNewsTopicViewModel extends ViewModel {

    public final MutableLiveData<List<Topic>> topics = new MutableLiveData<>();

    public final CompositeDisposable disposables = new CompositeDisposable(0);

    public final LiveData<List<Topic>> topicsLiveData = topics;

    public GNewsTopicViewModel() {
        TopicListLoader loader = TopicListLoader.INSTANCE;
        DisposableKt.add(this.disposables, new SingleFromCallable<>(loader, 1).subscribeOn(Schedulers.io).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchCallback(this)));
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
    }
}
