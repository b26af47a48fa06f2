// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener under the first commit's renamed name
// billing.SkuDetailsResponseListener.
package billing;

public interface SkuDetailsResponseListener extends com.android.billingclient.api.SkuDetailsResponseListener {
}
