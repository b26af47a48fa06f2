/*
 * Function0 that returns the given activity's ViewModelStore; ViewModelLazy calls it so the view
 * model is kept in and reused from that store.
 */
package com.dradedex.mrga.feature.assistant.events.sources;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity$inlined;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity$inlined = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity$inlined.getViewModelStore();
        // Checks that the activity returned a non-null store, throwing if it did not.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
