/*
 * Function0 that returns the given activity's default ViewModelProvider factory each time it is
 * invoked; ViewModelLazy uses it to create the view model.
 */
package com.dradedex.mrga.feature.assistant.events.sources;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity$inlined;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity$inlined = componentActivity;
    }

    @Override
    public Object invoke() {
        return this.activity$inlined.getDefaultViewModelProviderFactory();
    }
}
