/*
 * Base for the tags screen. It registers a TagsActivityInjector at construction and lazily creates
 * the component manager whose generatedComponent it returns.
 */
package app.tags;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;

import oe.a_2;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class TagsActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so a thread that skips the lock sees a fully constructed manager.
   */
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object componentLock = new Object();

  /**
   * Read and set by TagsActivityInjector, so injection runs only once.
   */
  public boolean injected = false;

  public TagsActivityBase() {
    addOnContextAvailableListener(new TagsActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking so the component manager is created only once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this activity and the superclass's default factory to a_2.a and returns the result.
    return a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }
}
