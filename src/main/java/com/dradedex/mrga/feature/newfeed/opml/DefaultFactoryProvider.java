/*
 * Supplies the activity's default ViewModelProvider factory when ViewModelLazy first asks for it,
 * deferring the lookup until the view model is needed.
 */
package com.dradedex.mrga.feature.newfeed.opml;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
