package com.dradedex.mrga.feature.assistant.events.sources;

import androidx.activity.ComponentActivity;

import lambdas.Function0;

import jvminternal.FunctionLambda;

public final class ViewModelFactoryProvider extends FunctionLambda implements Function0 {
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
