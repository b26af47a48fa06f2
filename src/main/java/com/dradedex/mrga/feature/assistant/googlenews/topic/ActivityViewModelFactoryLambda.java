package com.dradedex.mrga.feature.assistant.googlenews.topic;

import androidx.activity.ComponentActivity;

import functions.Function0;

import jvm.FunctionLambda;

public final class ActivityViewModelFactoryLambda extends FunctionLambda implements Function0 {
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
