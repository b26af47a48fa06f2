/*
 * Supplies the activity's ViewModelStore when ViewModelLazy first asks for it, so the view model
 * is scoped to that activity.
 */
package com.dradedex.mrga.feature.newfeed.create;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.getViewModelStore();
    }
}
