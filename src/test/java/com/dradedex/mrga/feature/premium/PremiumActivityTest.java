package com.dradedex.mrga.feature.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.dradedex.mrga.AppProcess;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util2.ReaderPrefs;
import billing.OfflineBillingClient;

/** The premium screen as a premium-gated setting opens it; only a purchase the store reports unlocks premium. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void subscribingWithoutAStoreStaysUnpaidUntilTheStoreReportsAPurchase() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class,
                PremiumActivity.createIntent(RuntimeEnvironment.getApplication(), PremiumFeature.Amoled)).setup().get();
        activity.findViewById(R.id.btn_see_plans).performClick();
        settle();
        PremiumPlansFragment plans = (PremiumPlansFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PremiumPlansFragment.class.getName());
        assertNotNull(plans);
        // the plans show the store's prices
        assertEquals("$14.99", ((TextView) plans.requireView().findViewById(R.id.tvYearlyPrice)).getText().toString());
        assertEquals("$29.99", ((TextView) plans.requireView().findViewById(R.id.tvLifetimePrice)).getText().toString());
        plans.requireView().findViewById(R.id.cvPremiumYearly).performClick();
        settle();
        plans.requireView().findViewById(R.id.btnSubscribe).performClick();
        settle();
        // The store stand-in refuses the payment flow: the user stays unpaid.
        assertFalse(prefs.getBoolean(ReaderPrefs.KEY_HAS_PRO, false));
        assertFalse(activity.isPremium());

        ((OfflineBillingClient) activity.getBillingFlow()).deliverPurchase("plenary_premium_yearly", "order-1");
        settle();
        assertTrue(prefs.getBoolean(ReaderPrefs.KEY_HAS_PRO, false));
        assertTrue(activity.isPremium());
        assertTrue(activity.isFinishing());
    }
}
