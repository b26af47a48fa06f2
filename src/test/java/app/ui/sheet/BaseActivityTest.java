package app.ui.sheet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradedex.plenary.R;

import app.ui2.NavigationClickListener;
import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** What every screen inherits: the stored purchase state, going back, and subscriptions that end with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseActivityTest {

    private static ActivityController<BaseActivity> start() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        controller.get().setTheme(R.style.DarkAppTheme_CyanA400);
        return controller.setup();
    }

    @Test
    public void premiumFollowsTheStoredPurchase() {
        BaseActivity activity = start().get();
        assertFalse(activity.isPremium());
        activity.getPrefs().edit().putBoolean("pref_has_pro", true).commit();
        assertTrue(activity.isPremium());
        assertTrue(activity.isReady());
    }

    @Test
    public void navigationClickGoesBackAndTheScreensSubscriptionsEndWithIt() {
        ActivityController<BaseActivity> controller = start();
        BaseActivity activity = controller.get();
        Disposable subscription = Disposable.empty();
        activity.disposables.add(subscription);

        new NavigationClickListener(activity).onClick(null);
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        assertTrue(subscription.isDisposed());
    }
}
