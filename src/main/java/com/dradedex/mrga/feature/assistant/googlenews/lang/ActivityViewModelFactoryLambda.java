/*
 * Wraps a ComponentActivity in a no-argument Kotlin function that, when invoked, returns the
 * activity's default ViewModelProvider.Factory, so a ViewModelLazy can fetch the factory on first
 * use.
 */
package com.dradedex.mrga.feature.assistant.googlenews.lang;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryLambda extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityViewModelFactoryLambda(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
