/*
 * Declares the Hilt view-model-level component contract, exposing the view model factory entry
 * points.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ViewComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent,
    GeneratedComponent {}
