package app.premium;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import com.android.billingclient.api.BillingClient;

import com.jakewharton.rxrelay3.BehaviorRelay;

import kotlin.Pair;

public interface PremiumDataSource {
    BehaviorRelay<Pair<Boolean, List<SkuDetails>>> getSubscriptionProducts();
    BehaviorRelay<Pair<Boolean, List<SkuDetails>>> getLifetimeProducts();
    BillingClient getBillingFlow();
}
