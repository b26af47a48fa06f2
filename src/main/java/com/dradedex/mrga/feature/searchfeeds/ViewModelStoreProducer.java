/*
 * Zero-argument Kotlin function that returns the activity's ViewModelStore. ViewModelLazy calls it
 * when the view model is first requested, so the view model is stored with, and lives as long as,
 * that activity's store.
 */
package com.dradedex.mrga.feature.searchfeeds;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
  public final ComponentActivity activity;

  public ViewModelStoreProducer(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    ViewModelStore store = this.activity.getViewModelStore();
    // Fails right away with a named message if the platform returns null, so ViewModelLazy never
    // receives a null store.
    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
    return store;
  }
}
