package com.dradedex.mrga.feature.assistant.googlenews.topic;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import checks.Intrinsics;

import functions.Function0;

import jvm.FunctionLambda;

public final class ActivityViewModelStoreLambda extends FunctionLambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityViewModelStoreLambda(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkExpressionNotNull(store, "viewModelStore");
        return store;
    }
}
