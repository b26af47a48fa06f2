package managetags.ui;

import androidx.lifecycle.e0_2;

import app.ui.sheet.BaseActivity;

public abstract class ManageTagsBaseActivity extends BaseActivity implements qe.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public ManageTagsBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        u(new ManageTagsActivityInjector(this));
    }

    @Override
    public final Object h() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.h();
    }

    @Override
    public e0_2.b_2 w() {
        return oe.a_2.a(this, super.w());
    }
}
