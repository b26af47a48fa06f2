package app.di;

import hilt.GeneratedComponent;

import lifecycle.HiltViewModelFactory;

public abstract class ViewComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
