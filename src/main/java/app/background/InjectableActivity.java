package app.background;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableActivity extends BaseActivity implements qe.b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        u(new ActivityInjectCallback(this));
    }

    @Override
    public final Object h() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return oe.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
