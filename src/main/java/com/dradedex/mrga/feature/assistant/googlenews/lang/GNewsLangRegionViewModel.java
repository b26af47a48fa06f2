/*
 * Holds the language-region list for the region screen and starts loading it as soon as the view
 * model is constructed. The constructor builds a Single that runs LangRegionLoader on the io
 * scheduler, maps its value with LangRegionMapper, and delivers it on the Android main thread to a
 * RegionResultConsumer given this view model. The activity's searches subscribe the same consumer
 * type with this view model, so both paths target the same instance. Every subscription sits in
 * disposables and is cleared in onCleared.
 */
package com.dradedex.mrga.feature.assistant.googlenews.lang;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import dispatch.LangRegionMapper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import langregions.LangRegionLoader;
import langregions.RegionResultConsumer;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class GNewsLangRegionViewModel extends ViewModel {

    public final MutableLiveData<List<LangRegion>> langRegions = new MutableLiveData<>();

    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A read-only view for observers; it is the same object as langRegions.
     */
    public final LiveData<List<LangRegion>> regions = langRegions;

    public GNewsLangRegionViewModel() {
        LangRegionLoader loader = LangRegionLoader.INSTANCE;
        SingleFromCallable source = new SingleFromCallable<>(loader);
        LangRegionMapper mapper = LangRegionMapper.INSTANCE;
        Single mapped = new SingleMap<>(source, mapper).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // Argument 0 marks the initial load; the activity's searches pass 1.
        Disposable disposable = new SingleObserveOn<>(mapped, scheduler).subscribe(new RegionResultConsumer(this, 0));
        Intrinsics.checkNotNull(disposables, "$receiver");
        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        // clear cancels any load or search still running once the view model is discarded, and it
        // leaves the container usable.
        this.disposables.clear();
    }
}
