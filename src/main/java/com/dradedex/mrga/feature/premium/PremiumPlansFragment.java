/*
 * Runs the premium plans sheet: it requires the host activity to implement PremiumDataSource,
 * inflates PremiumBinding, then feeds the host's subscription and lifetime product streams, the
 * selected-plan stream and five click streams into PlansConsumer instances. Each PlansConsumer
 * gets this fragment and an index from 0 to 9 that picks what it handles. The listener exists only
 * between onAttach and onDetach and the binding only after onCreateView, so onViewCreated depends
 * on both. Every subscription is added to the inherited disposables. A0, O0, P and K forward to
 * requireContext, dismiss, getString and getResources.
 */
package com.dradedex.mrga.feature.premium;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jakewharton.rxbinding4.view.RxView;
import com.dradedex.plenary.R;

import app.ui.ProviderKeys;
import app.premium.InjectableFragment;
import common.PlansConsumer;
import app.premium.PremiumDataSource;
import app.binding.PremiumBinding;
import app.domains.DialogShowListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumPlansFragment extends InjectableFragment {

  public static final int $stable = 0;

  public SharedPreferences preferences;

  /**
   * Set in onCreateView; onViewCreated reads it behind non-null checks, so inflation must come
   * first.
   */
  public PremiumBinding binding;

  /**
   * Host activity, held only between onAttach and onDetach; read it through getListener, which
   * throws outside that window.
   */
  public PremiumDataSource listener;

  /**
   * Its emissions, read through l(), reach PlansConsumer index 4.
   */
  public final s9.b_2<Plan> selectedPlanSubject = new s9.b_2<>();

  public final Lazy<Animation> pulseAnimation$delegate;

  public final Lazy<Animation> scaleOutAnimation$delegate;

  public PremiumPlansFragment() {
    // Loaded lazily because requireContext() throws before the fragment is attached, so loading in
    // the constructor would fail.
    pulseAnimation$delegate = LazyKt.lazy(() -> AnimationUtils.loadAnimation(requireContext(), R.anim.pulse));
    scaleOutAnimation$delegate = LazyKt.lazy(() -> AnimationUtils.loadAnimation(requireContext(), R.anim.scale_out));
    // The same Lazy instances are exposed under a second name, so either field loads the animation
    // only once.
    pulseAnimation = pulseAnimation$delegate;
    scaleOutAnimation = scaleOutAnimation$delegate;
  }

  /** The constant that the handlers' merged lambdas read (no meaning of its own). */
  public static final int DEFAULT_VALUE = 0;

  /** The animations under the names the handlers read. */
  public final Lazy<Animation> pulseAnimation;
  public final Lazy<Animation> scaleOutAnimation;

  /** The context the sheet runs in (the name the handlers call). */
  public android.content.Context A0() {
    return requireContext();
  }

  /** Closes the sheet (the name the handlers call). */
  public void O0() {
    dismiss();
  }

  /** A formatted string (the name the handlers call). */
  public String P(int resId, Object... formatArgs) {
    return getString(resId, formatArgs);
  }

  /** The sheet's resources (the name the handlers call). */
  public android.content.res.Resources K() {
    return getResources();
  }

  /**
   * Defines the different plans/skus available.
   */
  public enum Plan {
    /**
     * Each constant carries a product id from ProviderKeys, returned by getSku; Yearly, for
     * example, gives ProviderKeys.KEY_PRIMARY.
     */
    Monthly(ProviderKeys.KEY_TERTIARY),
    Quarterly(ProviderKeys.KEY_SECONDARY),
    Yearly(ProviderKeys.KEY_PRIMARY),
    Lifetime(ProviderKeys.KEY_QUATERNARY);

    private final String sku;
    Plan(String sku) {
      this.sku = sku;
    }

    public final String getSku() {
      return sku;
    }
  }

  @Override
  public boolean isExpandable() {
    return true;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The listener is set on the dialog the base class built, so it receives this fragment when
    // that dialog is shown.
    dialog.setOnShowListener(new DialogShowListener(this));
    return dialog;
  }

  public final PremiumDataSource getListener() {
    PremiumDataSource it = this.listener;
    if (it == null) {
      String msg = "Accessing " + PremiumDataSource.class.getName() + " before onattach";
      throw new IllegalStateException(msg);
    }
    return it;
  }

  @Override
  public void onAttach(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    super.onAttach(context);
    // Fails fast when the host does not implement PremiumDataSource, so getListener is non-null
    // from here until onDetach.
    if (context instanceof PremiumDataSource) {
      this.listener = (PremiumDataSource) context;
    } else {
      String msg = "Parent activity must implement " + PremiumDataSource.class.getName();
      throw new IllegalStateException(msg);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToParent is false because the fragment framework adds the returned view to the
    // container itself.
    PremiumBinding premiumBinding = PremiumBinding.inflate(inflater, container, false);
    this.binding = premiumBinding;
    RelativeLayout root = premiumBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026t\n        }\n        .root");
    return root;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropping the reference keeps no hold on the detached activity; later getListener calls
    // throw.
    this.listener = null;
  }

  /**
   * Loads the products into the cards and wires up the plan, card and subscribe clicks.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Throws IllegalStateException if the fragment is detached.
    PremiumDataSource listener = getListener();
    final s9.b_2<Pair<Boolean, List<SkuDetails>>> subscriptions = listener.getSubscriptionProducts();
    final s9.b_2<Pair<Boolean, List<SkuDetails>>> lifetime = listener.getLifetimeProducts();

    // Combine both product lists, with their flags OR'ed together.
    Observable<Triple<List<SkuDetails>, List<SkuDetails>, Boolean>> plansFlow = Observable.combineLatest(subscriptions, lifetime, new PlansCombiner<>());
    // Downstream callbacks run on the Android main thread whatever thread the product streams emit
    // on.
    Observable<Triple<List<SkuDetails>, List<SkuDetails>, Boolean>> plansFlow2 = plansFlow.observeOn(AndroidSchedulers.mainThread());

    // The index given to PlansConsumer selects the handler for each stream.
    Disposable plansDisposable = plansFlow2
        .doOnSubscribe(new PlansConsumer(this, 0))
        .doOnNext(new PlansConsumer(this, 1))
        .subscribe(new PlansConsumer(this, 2), new PlansConsumer(this, 3));
    // The container is the only place each subscription is kept, so disposing it ends them all.
    DisposableKt.plusAssign(this.disposables, plansDisposable);

    final Disposable selectedPlanDisposable = selectedPlanSubject.l()
        .subscribe(new PlansConsumer(this, 4));
    DisposableKt.plusAssign(this.disposables, selectedPlanDisposable);

    PremiumBinding premiumBinding = this.binding;
    // Throws NullPointerException if onCreateView has not stored the binding.
    Intrinsics.checkNotNull(premiumBinding);
    MaterialCardView monthlyCard = premiumBinding.cvPremiumMonthly;
    Intrinsics.checkNotNullExpressionValue(monthlyCard, "binding.cvPremiumMonthly");
    // Only the first click in each 400 ms window passes; taps at 0, 150 and 450 ms give two
    // events, at 0 and 450 ms, both delivered on the main thread.
    final Disposable monthlyClicks = RxView.clicks(monthlyCard)
        .throttleFirst(400L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PlansConsumer(this, 5));
    DisposableKt.plusAssign(this.disposables, monthlyClicks);

    PremiumBinding premiumBinding2 = this.binding;
    Intrinsics.checkNotNull(premiumBinding2);
    MaterialCardView quarterlyCard = premiumBinding2.cvPremiumQuarterly;
    Intrinsics.checkNotNullExpressionValue(quarterlyCard, "binding.cvPremiumQuarterly");
    // Same throttle as the monthly card, routed to index 6.
    final Disposable quarterlyClicks = RxView.clicks(quarterlyCard)
        .throttleFirst(400L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PlansConsumer(this, 6));
    DisposableKt.plusAssign(this.disposables, quarterlyClicks);

    PremiumBinding premiumBinding3 = this.binding;
    Intrinsics.checkNotNull(premiumBinding3);
    MaterialCardView yearlyCard = premiumBinding3.cvPremiumYearly;
    Intrinsics.checkNotNullExpressionValue(yearlyCard, "binding.cvPremiumYearly");
    // Same throttle, routed to index 7.
    final Disposable yearlyClicks = RxView.clicks(yearlyCard)
        .throttleFirst(400L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PlansConsumer(this, 7));
    DisposableKt.plusAssign(this.disposables, yearlyClicks);

    PremiumBinding premiumBinding4 = this.binding;
    Intrinsics.checkNotNull(premiumBinding4);
    MaterialCardView lifetimeCard = premiumBinding4.cvPremiumLifetime;
    Intrinsics.checkNotNullExpressionValue(lifetimeCard, "binding.cvPremiumLifetime");
    // Same throttle, routed to index 8.
    final Disposable lifetimeClicks = RxView.clicks(lifetimeCard)
        .throttleFirst(400L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PlansConsumer(this, 8));
    DisposableKt.plusAssign(this.disposables, lifetimeClicks);

    PremiumBinding premiumBinding5 = this.binding;
    Intrinsics.checkNotNull(premiumBinding5);
    MaterialButton subscribeButton = premiumBinding5.btnSubscribe;
    Intrinsics.checkNotNullExpressionValue(subscribeButton, "binding.btnSubscribe");
    // The same throttle keeps a quick double tap from reaching index 9 twice.
    final Disposable subscribeClicks = RxView.clicks(subscribeButton)
        .throttleFirst(400L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PlansConsumer(this, 9));
    DisposableKt.plusAssign(this.disposables, subscribeClicks);
  }
}
