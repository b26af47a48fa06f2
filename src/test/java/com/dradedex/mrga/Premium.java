package com.dradedex.mrga;

import com.dradedex.mrga.feature.premium.PremiumActivity;

import billing.OfflineBillingClient;

import org.robolectric.Robolectric;

/** The user buys premium on its screen: the store stand-in reports a purchase only at a test's own call. */
public final class Premium {

    private Premium() {
    }

    public static void buy() throws Exception {
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        ((OfflineBillingClient) screen.getBillingFlow()).deliverPurchase("plenary_premium_lifetime", "order-1");
    }
}
