package helpers;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import kotlin.jvm.internal.Ref;

/**
 * Adds up the time the user spends in the app's screens ("rateus.time_spent"), which the rate-us prompt
 * reads: each resumed screen starts a stretch, each paused one adds it to the total.
 */
public final class RateUsCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Ref.LongRef timeSpent;
    public final SharedPreferences preferences;
    public final Ref.LongRef resumedAt;

    public RateUsCallbacks(Ref.LongRef timeSpent, SharedPreferences preferences, Ref.LongRef resumedAt) {
        this.timeSpent = timeSpent;
        this.preferences = preferences;
        this.resumedAt = resumedAt;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedAt.element = System.currentTimeMillis();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumedAt.element > 0) {
            timeSpent.element += System.currentTimeMillis() - resumedAt.element;
            resumedAt.element = 0;
            preferences.edit().putLong("rateus.time_spent", timeSpent.element).apply();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
