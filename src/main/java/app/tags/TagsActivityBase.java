package app.tags;

import androidx.lifecycle.e0_2;

import app.ui.sheet.BaseActivity;

import oe.a_2;

import qe.b_2;

public abstract class TagsActivityBase extends BaseActivity implements b_2 {
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public TagsActivityBase() {
    addOnContextAvailableListener(new TagsActivityInjector(this));
  }

  @Override
  public final Object h() {
    // Double-checked locking so the component manager is created only once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.h();
  }

  @Override
  public e0_2.b_2 getDefaultViewModelProviderFactory() {
    return a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }
}
