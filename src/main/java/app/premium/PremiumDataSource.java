/*
 * Supplies subscription and lifetime products, each as a b_2 holding a Boolean paired with
 * SkuDetails, plus a BillingClient.
 */
package app.premium;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import com.android.billingclient.api.BillingClient;

import s9.b_2;

import kotlin.Pair;

public interface PremiumDataSource {
    b_2<Pair<Boolean, List<SkuDetails>>> getSubscriptionProducts();
    b_2<Pair<Boolean, List<SkuDetails>>> getLifetimeProducts();
    BillingClient getBillingFlow();
}
