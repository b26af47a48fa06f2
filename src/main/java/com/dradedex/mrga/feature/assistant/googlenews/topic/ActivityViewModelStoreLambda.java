/*
 * Wraps a ComponentActivity in a no-argument Kotlin function that returns the activity's
 * ViewModelStore. ViewModelLazy uses that store so a view model outlives configuration changes of
 * the same activity.
 */
package com.dradedex.mrga.feature.assistant.googlenews.topic;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreLambda extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityViewModelStoreLambda(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // Throws Kotlin's null-check exception, naming viewModelStore, instead of handing a null
        // store to the caller.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
