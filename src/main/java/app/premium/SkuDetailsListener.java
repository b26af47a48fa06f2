/*
 * Billing callback that forwards a SKU details response to one of two relays on PremiumActivity,
 * picked by the kind given at construction: 0 feeds skuDetailsRelay, any other value feeds
 * otherSkuDetailsRelay. Both branches log the list before publishing.
 */
package app.premium;

import app.logging.Logs;

import billing.SkuDetailsResponseListener;

import com.android.billingclient.api.BillingResult;
import com.dradedex.mrga.feature.premium.PremiumActivity;

import runtime.Intrinsics;

import values.MutableValue;

import java.util.List;


public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final int kind;
    public final PremiumActivity activity;

    public SkuDetailsListener(PremiumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Publishes whether the request failed together with the returned SKU details.
    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        int kind = this.kind;
        boolean fallback = false;
        switch (kind) {
        case 0: {
            PremiumActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            Logs.debug(Intrinsics.stringPlus("Sku details list ", list));
            MutableValue relay = activity.skuDetailsRelay;
            // Any response code other than 0 (BillingResponseCode.OK) counts as failed; with OK,
            // fallback supplies false.
            Boolean failed = billingResult.getResponseCode() != 0 ? true : fallback;
            // The list must be non-null here; a null list fails this check before anything reaches
            // the relay.
            Intrinsics.checkNotNull(list);
            relay.accept(new kotlin.Pair<>(failed, list));
            return;
            }
        default: {
            PremiumActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            Logs.debug(Intrinsics.stringPlus("Sku details list ", list));
            // Same steps as kind 0; only the target relay differs.
            MutableValue relay = activity.otherSkuDetailsRelay;
            Boolean failed = billingResult.getResponseCode() != 0 ? true : fallback;
            Intrinsics.checkNotNull(list);
            relay.accept(new kotlin.Pair<>(failed, list));
            return;
            }
        }
    }
}
