/*
 * Stands in for Google Play Billing (com.android.billingclient BillingClient as the Play Store serves it).
 * There is no store here: the client connects at once, lists the app's products from the listing below,
 * finds no purchases, and refuses every purchase flow (BILLING_UNAVAILABLE), so the user stays unpaid.
 * Only a test's own call to deliverPurchase() reports a purchase to the app's listener.
 */
package billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OfflineBillingClient extends BillingClient {

    /** The store listing: product id, type, price. */
    private static final String[][] LISTING = {
            {"plenary_premium_monthly", SkuType.SUBS, "$1.99", "P1M"},
            {"plenary_premium_quarterly", SkuType.SUBS, "$4.99", "P3M"},
            {"plenary_premium_yearly", SkuType.SUBS, "$14.99", "P1Y"},
            {"plenary_premium_lifetime", SkuType.INAPP, "$29.99", null},
    };

    private final PurchasesUpdatedListener purchasesListener;
    private boolean connected;

    public OfflineBillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** Reports a completed purchase to the app, as the store would after a payment; for tests only. */
    public void deliverPurchase(String productId, String orderId) throws JSONException {
        JSONObject json = new JSONObject().put("orderId", orderId).put("productId", productId)
                .put("purchaseState", 0).put("purchaseToken", "token-" + orderId).put("acknowledged", false);
        purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK),
                Collections.singletonList(new Purchase(json.toString(), "")));
    }

    @Override public void startConnection(BillingClientStateListener listener) {
        connected = true;
        listener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    @Override public void endConnection() { connected = false; }

    @Override public boolean isReady() { return connected; }

    @Override public int getConnectionState() { return connected ? ConnectionState.CONNECTED : ConnectionState.CLOSED; }

    @Override public BillingResult isFeatureSupported(String feature) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED); }

    @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String[] product : LISTING) {
                if (product[1].equals(params.getSkuType()) && params.getSkusList().contains(product[0])) {
                    JSONObject json = new JSONObject().put("productId", product[0]).put("type", product[1])
                            .put("price", product[2]).put("title", product[0]).put("description", product[0]);
                    if (product[3] != null) json.put("subscriptionPeriod", product[3]);
                    details.add(new SkuDetails(json.toString()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details);
    }

    @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult unavailable = result(BillingResponseCode.BILLING_UNAVAILABLE);
        purchasesListener.onPurchasesUpdated(unavailable, null);
        return unavailable;
    }

    @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>());
    }

    @Override public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>());
    }

    @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
    }

    @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken());
    }

    @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), new ArrayList<>());
    }

    @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>());
    }

    @Override public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>());
    }

    @Override public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) {
        listener.onPriceChangeConfirmationResult(result(BillingResponseCode.FEATURE_NOT_SUPPORTED));
    }
}
