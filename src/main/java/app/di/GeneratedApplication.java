/*
 * Holds the app-wide component behind ApplicationComponentManager, which builds an
 * AppComponentImpl through the supplier below when generatedComponent() is first used.
 */
package app.di;

import android.app.Application;

import com.dradedex.mrga.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import hilt.ComponentProvider;

/**
 * Application base that injects {@link App} from its generated component before creation.
 */
public abstract class GeneratedApplication
  extends Application
  implements ComponentProvider {

  /**
   * The manager keeps what the supplier returns, so one AppComponentImpl exists per application.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
    new ComponentSupplier() {
      @Override
      public Object get() {
        return new AppComponentImpl(new ApplicationContextModule(GeneratedApplication.this), null);
      }
    }
  );

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Casting this to App throws ClassCastException unless the concrete application is App or a
   * subclass of it, and the component must also implement AppInjector.
   */
  @Override
  public void onCreate() {
    ((AppInjector) generatedComponent()).injectApp((App) this);
    // Injection runs before super.onCreate(), so injected fields are already set when any
    // superclass onCreate code runs.
    super.onCreate();
  }
}
