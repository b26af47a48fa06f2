/*
 * View model for the event sources screen. It holds the SharedPreferences and Moshi it is
 * constructed with, and it exposes the sources list as LiveData. It also owns a
 * CompositeDisposable that is cleared when the view model is discarded.
 */
package com.dradedex.mrga.feature.assistant.events.sources;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.squareup.moshi.Moshi;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class EventSourcesModel extends ViewModel {
    public final SharedPreferences prefs;
    public final Moshi moshi;
    public final MutableLiveData<List<EventSource>> mutableSources;
    public final LiveData<List<EventSource>> sources;
    public final CompositeDisposable disposables;


    public EventSourcesModel(SharedPreferences sharedPreferences, Moshi moshi) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.prefs = sharedPreferences;
        this.moshi = moshi;
        MutableLiveData<List<EventSource>> mutableLiveData = new MutableLiveData<>();
        this.mutableSources = mutableLiveData;
        // The same object is exposed under the read-only LiveData type, so observers can read the
        // list but only code holding mutableSources can set it.
        this.sources = mutableLiveData;
        this.disposables = new CompositeDisposable();
    }


    @Override
    public void onCleared() {
        // clear disposes every tracked subscription but leaves the container usable, unlike
        // dispose.
        this.disposables.clear();
    }
}
