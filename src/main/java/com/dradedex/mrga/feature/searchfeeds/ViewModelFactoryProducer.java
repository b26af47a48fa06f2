/*
 * Zero-argument Kotlin function that returns the activity's default ViewModelProvider factory when
 * called. SearchFeedsActivity passes it to ViewModelLazy, so it runs only when the view model is
 * first created.
 */
package com.dradedex.mrga.feature.searchfeeds;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda implements Function0 {
  public final ComponentActivity activity;

  public ViewModelFactoryProducer(ComponentActivity activity) {
    // The 0 passed to Lambda is the function's arity, matching Function0.
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    return this.activity.getDefaultViewModelProviderFactory();
  }
}
