package com.dradedex.mrga.feature.assistant.googlenews.lang;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import checks.Intrinsics;

import dispatch.LangRegionMapper;

import disposal.CompositeDisposable;
import disposal.Disposable;

import java.util.List;

import langregions.LangRegionLoader;
import langregions.RegionResultConsumer;

import reactive.Scheduler;
import reactive.Single;

import schedulers.Schedulers;

import singles.CallableSingle;
import singles.MappedSingle;
import singles.ObserveOnSingle;

import threads.BackgroundSchedulers;

public final class GNewsLangRegionViewModel extends ViewModel {

    public final MutableLiveData<List<LangRegion>> langRegions = new MutableLiveData<>();

    public final CompositeDisposable disposables = new CompositeDisposable(0);

    public final LiveData<List<LangRegion>> regions = langRegions;

    public GNewsLangRegionViewModel() {
        LangRegionLoader loader = LangRegionLoader.INSTANCE;
        CallableSingle source = new CallableSingle<>(loader, 1);
        LangRegionMapper mapper = LangRegionMapper.INSTANCE;
        Single mapped = new MappedSingle<>(source, mapper).subscribeOn(BackgroundSchedulers.io);
        Scheduler scheduler = Schedulers.mainThread();
        Disposable disposable = new ObserveOnSingle<>(mapped, scheduler).subscribe(new RegionResultConsumer(this, 0));
        Intrinsics.checkNotNull(disposables, "$receiver");
        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
    }
}
