package app.widget.configuration;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltWidgetFlipperActivity extends WidgetConfigurationActivity implements qe.b_2 {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltWidgetFlipperActivity() {
        u(new WidgetFlipperInjectCallback(this));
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
        return this.componentManager.h();
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory w() {
        return oe.a_2.a(this, super.w());
    }
}
