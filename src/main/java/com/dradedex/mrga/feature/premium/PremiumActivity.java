package com.dradedex.mrga.feature.premium;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.dradedex.plenary.R;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxrelay3.BehaviorRelay;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.binding.PremiumBinding;
import app.logging.Logs;
import app.premium.InjectableActivity;
import app.premium.PremiumDataSource;
import app.premium.PremiumEventHandler;
import app.premium.PremiumFeatureAdapter;
import app.premium.PremiumPageTransformer;
import app.premium.SkuDetailsListener;
import app.ui.ProductIds;
import app.util2.ReaderPrefs;
import billing.OfflineBillingClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Pair;

/**
 * The premium screen: a pager of what premium unlocks, opened on the feature that sent the user here,
 * and the plans sheet ({@link PremiumPlansFragment}) fed with the store's products. The stored purchase state
 * ({@link ReaderPrefs#KEY_HAS_PRO}) changes only when the store reports a completed purchase.
 */
public final class PremiumActivity extends InjectableActivity implements PremiumDataSource, PurchasesUpdatedListener {
    /** The ordinal of the {@link PremiumFeature} page to open on. */
    public static final String EXTRA_INIT_INDEX = "init_index";

    public static final Launcher LAUNCHER = new Launcher();
    public static final Launcher Companion = LAUNCHER;

    public SharedPreferences preferences;
    public PremiumBinding binding;

    /** The subscriptions (monthly, quarterly, yearly): whether the query failed, and their details. */
    public final s9.b_2<Pair<Boolean, List<SkuDetails>>> skuDetailsRelay = new s9.b_2<>();
    /** The one-time lifetime purchase: whether the query failed, and its details. */
    public final s9.b_2<Pair<Boolean, List<SkuDetails>>> otherSkuDetailsRelay = new s9.b_2<>();

    private BillingClient billingClient;

    public static Intent createIntent(Context context, PremiumFeature feature) {
        return LAUNCHER.createIntent(context, feature);
    }

    public static Intent newIntent(Context context, PremiumFeature feature) {
        return LAUNCHER.createIntent(context, feature);
    }

    /** Makes the intents that open the premium screen on a feature's page. */
    public static final class Launcher {
        public Intent createIntent(Context context, PremiumFeature feature) {
            return new Intent(context, PremiumActivity.class).putExtra(EXTRA_INIT_INDEX, feature.ordinal());
        }

        public Intent newIntent(Context context, PremiumFeature feature) {
            return createIntent(context, feature);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        PremiumFeatureAdapter adapter = new PremiumFeatureAdapter(getPrefs());
        adapter.submitList(Arrays.asList(PremiumFeature.values()));
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(1);
        float density = getResources().getDisplayMetrics().density;
        binding.viewPager.setPageTransformer(new PremiumPageTransformer(16 * density, 24 * density, this));
        binding.viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_INIT_INDEX, 0), false);

        disposables.add(RxView.clicks(binding.btnSeePlans).throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PremiumEventHandler(this, 0)));
        // The pages turn by themselves, wrapping around after the last feature.
        disposables.add(Observable.interval(5L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new PremiumEventHandler(this, 1)));

        connectBilling();
    }

    @Override
    protected void onDestroy() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
        super.onDestroy();
    }

    /** Connects to the store and asks for the plans' details and the purchases already made. */
    public void connectBilling() {
        billingClient = new OfflineBillingClient(this);
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    skuDetailsRelay.accept(new Pair<>(true, Collections.emptyList()));
                    otherSkuDetailsRelay.accept(new Pair<>(true, Collections.emptyList()));
                    return;
                }
                billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                        .setType(BillingClient.SkuType.SUBS)
                        .setSkusList(Arrays.asList(ProductIds.MONTHLY, ProductIds.QUARTERLY, ProductIds.YEARLY))
                        .build(), new SkuDetailsListener(PremiumActivity.this, 0));
                billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                        .setType(BillingClient.SkuType.INAPP)
                        .setSkusList(Collections.singletonList(ProductIds.LIFETIME))
                        .build(), new SkuDetailsListener(PremiumActivity.this, 1));
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS,
                        (purchaseResult, purchases) -> onPurchasesUpdated(purchaseResult, purchases));
                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                        (purchaseResult, purchases) -> onPurchasesUpdated(purchaseResult, purchases));
            }

            @Override
            public void onBillingServiceDisconnected() {
                Logs.log("Billing service disconnected");
            }
        });
    }

    @Override
    public s9.b_2<Pair<Boolean, List<SkuDetails>>> getSubscriptionProducts() {
        return skuDetailsRelay;
    }

    @Override
    public s9.b_2<Pair<Boolean, List<SkuDetails>>> getLifetimeProducts() {
        return otherSkuDetailsRelay;
    }

    @Override
    public BillingClient getBillingFlow() {
        return billingClient;
    }

    /** Stores the premium state when the store reports a completed purchase of one of the plans. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Logs.log("No purchase: response " + result.getResponseCode());
            return;
        }
        List<String> plans = Arrays.asList(ProductIds.MONTHLY, ProductIds.QUARTERLY, ProductIds.YEARLY, ProductIds.LIFETIME);
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                    || Collections.disjoint(purchase.getSkus(), plans)) {
                continue;
            }
            preferences.edit().putBoolean(ReaderPrefs.KEY_HAS_PRO, true).apply();
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(),
                        ackResult -> Logs.log("Purchase acknowledged: " + ackResult.getResponseCode()));
            }
            if (binding != null) {
                Toast.makeText(this, R.string.premium_purchased, Toast.LENGTH_LONG).show();
                setResult(RESULT_OK);
                finish();
            }
            return;
        }
    }
}
