/*
 * Abstract activity base that registers a SubstackActivityInjector at construction and builds its
 * Hilt ActivityComponentManager lazily in h(), handing back the generated component. Its default
 * ViewModel factory is the inherited one passed through
 * DefaultViewModelFactories.getActivityFactory.
 */
package feature.substack;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.ui.sheet.BaseActivity;

import oe.DefaultViewModelFactories;

public abstract class InjectingSubstackActivity extends BaseActivity implements qe.b_2 {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped by the injector on its first callback, so later callbacks skip injection.
   */
  public boolean injected = false;

  public InjectingSubstackActivity() {
    super();
    addOnContextAvailableListener(new SubstackActivityInjector(this));
  }

  @Override
  public final Object h() {
    // The first null test avoids locking once the manager exists. The repeated test inside the
    // lock keeps a second thread from replacing a manager that was just built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
