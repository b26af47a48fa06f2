package app.di;

import components.ActivityRetainedComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import hilt.GeneratedComponent;

public abstract class ActivityComponentBase
  implements ActivityRetainedComponent,
  ActivityComponentManager.ActivityComponentBuilderEntryPoint,
  ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
  GeneratedComponent {}
