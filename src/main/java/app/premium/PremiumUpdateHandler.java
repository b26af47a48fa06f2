/*
 * Drives the premium plans screen of a PremiumPlansFragment through one af.Consumer class. The
 * caseId is fixed at construction and picks which of ten branches accept runs. Cases 0 and 1 swap
 * between the progress bar and the plan and bottom containers. Case 2 fills the monthly,
 * quarterly, yearly and lifetime tiles from product lists; case 3, and case 2 when its Boolean is
 * true, show an error toast and call the fragment's O0. Cases 5 to 8 pass a fixed Plan to
 * selectedPlanSubject.e, and case 4 restyles the tiles for a Plan. Every other caseId reads the
 * selected plan and launches a purchase through the listener's BillingClient, so all state lives
 * in the fragment.
 */
package app.premium;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.dradedex.mrga.feature.premium.PremiumPlansFragment;
import com.dradedex.plenary.R;

import app.ui.ProductIds;

import java.time.Period;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;

import k3.Intrinsics;

import app.binding.PremiumBinding;

import pg.h_2;

import wf.NoWhenBranchMatchedException;


/**
 * One instance handles one kind of event. The caller picks the kind by caseId and must pass accept
 * the matching argument type, because each branch casts its argument and a mismatched type throws
 * ClassCastException.
 */
public final class PremiumUpdateHandler
        implements af.Consumer {
    /**
     * Selects the branch in accept. The values 0 to 8 each name a case; every other value,
     * negatives included, runs the default purchase branch.
     */
    public final int caseId;
    /**
     * Fragment whose binding, selectedPlanSubject, preferences, animations and listener the
     * branches read or write; this handler keeps no state of its own beyond these two fields.
     */
    public final PremiumPlansFragment fragment;

    public PremiumUpdateHandler(PremiumPlansFragment premiumPlansFragment, int n) {
        this.caseId = n;
        this.fragment = premiumPlansFragment;
    }

    @Override
    public final void accept(Object object) {
        int n = this.caseId;
        PremiumPlansFragment fragment = this.fragment;
        // Holds the match found by the default branch's search; it stays null when no product
        // matches.
        Object object2 = null;

        // The default label is written first, but Java still takes it only when no label from 0 to
        // 8 equals caseId, so its position changes nothing by itself.
        switch (n) {
            default:
                kotlin.Unit unit = (kotlin.Unit) object;
                int defaultValue = PremiumPlansFragment.DEFAULT_VALUE;
                Intrinsics.e((Object) fragment, "this$0");
                // The selected plan decides both which product list is searched and which SKU is
                // looked for.
                PremiumPlansFragment.Plan selectedPlan = fragment.selectedPlanSubject.D();

                // Lifetime reads the lifetime products; every other plan, and a null plan too,
                // reads the subscription products. The D() result is cast to a Pair whose second
                // element is the SkuDetails list. For example, Yearly searches the subscription
                // list.
                kotlin.Pair list = (kotlin.Pair) (selectedPlan == PremiumPlansFragment.Plan.Lifetime ? fragment.getListener().getLifetimeProducts() : fragment.getListener().getSubscriptionProducts()).D();
                // Without a pair there is no list to search, so the tap is ignored.
                if (list == null) return;

                // Linear search that stops at the first SkuDetails for which Intrinsics.a returns
                // true on its SKU and the selected plan's SKU, so with duplicate SKUs the earliest
                // entry wins.
                Iterator iterator = ((Iterable) list.getSecond()).iterator();

                while (true) {
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        SkuDetails candidate = (SkuDetails) next;

                        if (Intrinsics.a(candidate.getSku(), selectedPlan.getSku())) {
                            object2 = next;
                            break;
                        }
                    } else {
                        object2 = null;
                        break;
                    }
                }

                SkuDetails skuDetails = (SkuDetails) object2;

                // The selected plan has no product in the list, for example Quarterly with a list
                // that holds only monthly and yearly entries: nothing is launched.
                if (skuDetails == null) return;

                BillingClient billingFlow = fragment.getListener().getBillingFlow();

                // Throws NullPointerException when the listener gives no BillingClient, before any
                // billing call is made.
                Objects.requireNonNull(billingFlow);
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity. The params carry only the one SkuDetails that was found.
                billingFlow.launchBillingFlow(fragment.requireActivity(), BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
                // This return keeps the default branch from falling through into case 8, which
                // would reset the selection to Lifetime after every purchase tap.
                return;



            // Cases 8 to 5 each pass one fixed Plan to selectedPlanSubject.e: 8 gives Lifetime, 7
            // Yearly, 6 Quarterly and 5 Monthly. The Unit argument is only cast and then ignored.
            case 8:
                unit = (kotlin.Unit) object;
                defaultValue = PremiumPlansFragment.DEFAULT_VALUE;
                Intrinsics.e((Object) fragment, "this$0");
                fragment.selectedPlanSubject.e(PremiumPlansFragment.Plan.Lifetime);
                return;

            case 7:
                unit = (kotlin.Unit) object;
                defaultValue = PremiumPlansFragment.DEFAULT_VALUE;
                Intrinsics.e((Object) fragment, "this$0");
                fragment.selectedPlanSubject.e(PremiumPlansFragment.Plan.Yearly);
                return;

            case 6:
                unit = (kotlin.Unit) object;
                defaultValue = PremiumPlansFragment.DEFAULT_VALUE;
                Intrinsics.e((Object) fragment, "this$0");
                fragment.selectedPlanSubject.e(PremiumPlansFragment.Plan.Quarterly);
                return;

            case 5:
                unit = (kotlin.Unit) object;
                defaultValue = PremiumPlansFragment.DEFAULT_VALUE;
                Intrinsics.e((Object) fragment, "this$0");
                fragment.selectedPlanSubject.e(PremiumPlansFragment.Plan.Monthly);
                return;

            case 4:
                // The Plan to show as selected. This branch only reads it and never calls
                // selectedPlanSubject.
                PremiumPlansFragment.Plan plan = (PremiumPlansFragment.Plan) object;
                defaultValue = PremiumPlansFragment.DEFAULT_VALUE;
                Intrinsics.e((Object) fragment, "this$0");
                // Each tile gets its selected drawable only when it matches plan, so one tile at
                // most is highlighted. For example, Quarterly gives n3 the selected drawable and
                // gives n2, n4 and n5 the unselected ones.
                int n2 = plan == PremiumPlansFragment.Plan.Monthly ? R.drawable.bg_monthly_selected : R.drawable.bg_monthly_unselected;
                int n3 = plan == PremiumPlansFragment.Plan.Quarterly ? R.drawable.bg_quarterly_selected : R.drawable.bg_quarterly_unselected;
                int n4 = plan == PremiumPlansFragment.Plan.Yearly ? R.drawable.bg_yearly_selected : R.drawable.bg_yearly_unselected;
                int n5 = plan == PremiumPlansFragment.Plan.Lifetime ? R.drawable.bg_lifetime_selected : R.drawable.bg_lifetime_unselected;
                // binding is read again from the fragment before each view access rather than kept
                // in a local variable.
                PremiumBinding premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                View view = premiumBinding.ivMonthlySelected;
                Intrinsics.d(view, "binding.ivMonthlySelected");
                // 0 and 8 are View.VISIBLE and View.GONE. Only the tick image of the chosen tile
                // is shown, and the other three take no space.
                view.setVisibility(plan == PremiumPlansFragment.Plan.Monthly ? 0 : 8);
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                view = premiumBinding.ivQuarterlySelected;
                Intrinsics.d(view, "binding.ivQuarterlySelected");
                view.setVisibility(plan == PremiumPlansFragment.Plan.Quarterly ? 0 : 8);
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                view = premiumBinding.ivYearlySelected;
                Intrinsics.d(view, "binding.ivYearlySelected");
                view.setVisibility(plan == PremiumPlansFragment.Plan.Yearly ? 0 : 8);
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                view = premiumBinding.ivLifetimeSelected;
                Intrinsics.d(view, "binding.ivLifetimeSelected");
                view.setVisibility(plan == PremiumPlansFragment.Plan.Lifetime ? 0 : 8);
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.flMonthly.setBackgroundResource(n2);
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.flQuarterly.setBackgroundResource(n3);
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.flYearly.setBackgroundResource(n4);
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.flLifetime.setBackgroundResource(n5);
                // n2 is reused here for the button label: Lifetime shows the purchase text, and
                // the three subscription plans show subscribe.
                n2 = plan == PremiumPlansFragment.Plan.Lifetime ? R.string.purchase : R.string.subscribe;
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.btnSubscribe.setText(n2);

                FrameLayout frameLayout;
                // By this point a null plan has already hidden all ticks, set every tile to its
                // unselected drawable and set the subscribe label. It then ends here with
                // NoWhenBranchMatchedException before any animation runs.
                if (plan == null) {
                    throw new NoWhenBranchMatchedException();
                }
                // Picks the tile frame that will pulse. Any constant other than the four listed
                // throws NoWhenBranchMatchedException.
                switch (plan) {
                    case Monthly:
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        frameLayout = premiumBinding.flMonthly;
                        break;

                    case Quarterly:
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        frameLayout = premiumBinding.flQuarterly;
                        break;

                    case Yearly:
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        frameLayout = premiumBinding.flYearly;
                        break;

                    case Lifetime:
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        frameLayout = premiumBinding.flLifetime;
                        break;

                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Intrinsics.d(frameLayout, "when (it) {\n            \u2026      }\n                }");
                Intrinsics.d(plan, "it");

                ImageView imageView;
                // Picks the tick image of the same plan, which gets the scale-out animation.
                switch (plan) {
                    case Monthly:
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        imageView = premiumBinding.ivMonthlySelected;
                        break;

                    case Quarterly:
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        imageView = premiumBinding.ivQuarterlySelected;
                        break;

                    case Yearly:
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        imageView = premiumBinding.ivYearlySelected;
                        break;

                    case Lifetime:
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        imageView = premiumBinding.ivLifetimeSelected;
                        break;

                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Intrinsics.d(imageView, "when (it) {\n            \u2026      }\n                }");

                // All eight views are cleared before the new animations start, so an animation
                // left on the previously selected tile stops and only the new tile animates.
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.ivMonthlySelected.clearAnimation();
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.ivQuarterlySelected.clearAnimation();
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.ivYearlySelected.clearAnimation();
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.ivLifetimeSelected.clearAnimation();
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.flMonthly.clearAnimation();
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.flQuarterly.clearAnimation();
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.flYearly.clearAnimation();
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.flLifetime.clearAnimation();

                // Starts the two animations taken from the fragment's scaleOutAnimation and
                // pulseAnimation values, both cast to Animation.
                imageView.startAnimation((Animation) fragment.scaleOutAnimation.getValue());
                frameLayout.startAnimation((Animation) fragment.pulseAnimation.getValue());
                return;


            case 3:
                // Error path: shows the something_went_wrong toast for the short duration (0 is
                // Toast.LENGTH_SHORT) and calls the fragment's O0. The Throwable itself is never
                // shown to the user.
                Throwable throwable = (Throwable) object;
                defaultValue = PremiumPlansFragment.DEFAULT_VALUE;
                Intrinsics.e((Object) fragment, "this$0");
                Intrinsics.d(throwable, "it");
                Toast.makeText(fragment.A0(), R.string.something_went_wrong, 0).show();
                fragment.O0();
                return;

            case 2:
                // The Triple holds the lifetime list, the subscription list and a Boolean. Only a
                // false Boolean fills the tiles; a true one takes the same toast and O0 path as
                // case 3.
                kotlin.Triple triple = (kotlin.Triple) object;
                defaultValue = PremiumPlansFragment.DEFAULT_VALUE;
                Intrinsics.e((Object) fragment, "this$0");
                Iterable lifetimeProducts = (List) triple.getFirst();
                Iterable subscriptionProducts = (List) triple.getSecond();
                if (!(Boolean) triple.getThird()) {
                    // Finds the first lifetime product for which Intrinsics.a returns true against
                    // ProductIds.LIFETIME. Only its price is kept, and it is applied last, after
                    // the subscription tiles.
                    Iterator lifetimeIterator = lifetimeProducts.iterator();
                    Object match;
                    while (true) {
                        if (lifetimeIterator.hasNext()) {
                            Object next = lifetimeIterator.next();
                            SkuDetails candidate = (SkuDetails) next;

                            if (Intrinsics.a(candidate.getSku(), ProductIds.LIFETIME)) {
                                match = next;
                                break;
                            }
                        } else {
                            match = null;
                            break;
                        }
                    }

                    SkuDetails lifetimeDetails = (SkuDetails) match;
                    String lifetimePrice = lifetimeDetails == null ? null : lifetimeDetails.getPrice();
                    // The monthly, quarterly and yearly tiles follow the same steps. Each searches
                    // the subscription list for its product id and hides the whole tile when
                    // nothing is found; otherwise it shows the tile and fills the trial, intro,
                    // label and price views.
                    Iterator monthlyIterator = subscriptionProducts.iterator();

                    while (true) {
                        if (monthlyIterator.hasNext()) {
                            Object next = monthlyIterator.next();
                            SkuDetails candidate = (SkuDetails) next;

                            if (Intrinsics.a(candidate.getSku(), ProductIds.MONTHLY)) {
                                match = next;
                                break;
                            }
                        } else {
                            match = null;
                            break;
                        }
                    }

                    SkuDetails details = (SkuDetails) match;
                    // With no MONTHLY product the whole monthly tile is hidden. For example, a
                    // list with only QUARTERLY and YEARLY leaves flMonthly GONE while the other
                    // two tiles show.
                    if (details == null) {
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        premiumBinding.flMonthly.setVisibility(8);
                    } else {
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        premiumBinding.flMonthly.setVisibility(0);

                        // The trial text shows only when trialPeriod is non-null and h_2.t returns
                        // false for it. Both branches set the visibility, so the view never keeps
                        // a state from an earlier call.
                        String trialPeriod = details.getFreeTrialPeriod();
                        if (trialPeriod != null && !h_2.t(trialPeriod)) {
                            // Period.parse reads an ISO-8601 period: "P3D" gives 3 days and "P1W"
                            // gives 7. Text it cannot parse throws DateTimeParseException out of
                            // accept.
                            int days = Period.parse(trialPeriod).getDays();
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvMonthlyFreeTrial.setVisibility(0);
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvMonthlyFreeTrial.setText(fragment.P(R.string.free_trial, Integer.valueOf(days)));

                        } else {
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvMonthlyFreeTrial.setVisibility(8);
                        }

                        // With an introductory price, the intro layout shows that price, the
                        // plural period text and the with-introductory label. Otherwise the
                        // wo_introductory label is used and the intro layout is hidden.
                        String introPrice = details.getIntroductoryPrice();
                        if (introPrice != null && !h_2.t(introPrice)) {
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.monthlyIntroLayout.setVisibility(0);
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvMonthlyIntroPrice.setText(details.getIntroductoryPrice());
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            // getIntroductoryPriceCycles is passed twice: once to pick the plural
                            // form and once as the format argument. For example, 3 cycles picks
                            // the form for 3 and inserts 3 into it.
                            premiumBinding.tvMonthlyIntroPeriod.setText(fragment.K().getQuantityString(R.plurals.introductory_price_monthly, details.getIntroductoryPriceCycles(), new Object[]{Integer.valueOf(details.getIntroductoryPriceCycles())}));
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvMonthlyPriceLabel.setText(R.string.monthly_price_with_introductory);

                        } else {
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvMonthlyPriceLabel.setText(R.string.monthly_price_wo_introductory);
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.monthlyIntroLayout.setVisibility(8);
                        }

                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        // The regular price is set whenever the product exists, whether or not an
                        // introductory price is shown.
                        premiumBinding.tvMonthlyPrice.setText(details.getPrice());
                    }

                    // match is reused for the quarterly search. Each search sets it to the found
                    // element or to null, so nothing carries over from the monthly result.
                    Iterator quarterlyIterator = subscriptionProducts.iterator();
                    while (true) {
                        if (quarterlyIterator.hasNext()) {
                            Object next = quarterlyIterator.next();
                            SkuDetails candidate = (SkuDetails) next;

                            if (Intrinsics.a(candidate.getSku(), ProductIds.QUARTERLY)) {
                                match = next;
                                break;
                            }
                        } else {
                            match = null;
                            break;
                        }
                    }

                    // Quarterly mirrors monthly, using the quarterly views, plural and label
                    // strings.
                    details = (SkuDetails) match;
                    if (details == null) {
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        premiumBinding.flQuarterly.setVisibility(8);

                    } else {
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        premiumBinding.flQuarterly.setVisibility(0);
                        String trialPeriod = details.getFreeTrialPeriod();
                        if (trialPeriod != null && !h_2.t(trialPeriod)) {
                            int days = Period.parse(trialPeriod).getDays();
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvQuarterlyFreeTrial.setVisibility(0);
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvQuarterlyFreeTrial.setText(fragment.P(R.string.free_trial, Integer.valueOf(days)));

                        } else {
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvQuarterlyFreeTrial.setVisibility(8);
                        }

                        String introPrice = details.getIntroductoryPrice();
                        if (introPrice != null && !h_2.t(introPrice)) {
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.quarterlyIntroLayout.setVisibility(0);
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvQuarterlyIntroPrice.setText(details.getIntroductoryPrice());
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvQuarterlyIntroPeriod.setText(fragment.K().getQuantityString(R.plurals.introductory_price_quarterly, details.getIntroductoryPriceCycles(), new Object[]{Integer.valueOf(details.getIntroductoryPriceCycles())}));
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvQuarterlyPriceLabel.setText(R.string.quarterly_price_with_introductory);

                        } else {
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvQuarterlyPriceLabel.setText(R.string.quarterly_price_wo_introductory);
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.quarterlyIntroLayout.setVisibility(8);
                        }

                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        premiumBinding.tvQuarterlyPrice.setText(details.getPrice());
                    }

                    Iterator yearlyIterator = subscriptionProducts.iterator();
                    while (true) {
                        if (yearlyIterator.hasNext()) {
                            Object next = yearlyIterator.next();
                            SkuDetails candidate = (SkuDetails) next;

                            if (Intrinsics.a(candidate.getSku(), ProductIds.YEARLY)) {
                                match = next;
                                break;
                            }
                        } else {
                            match = null;
                            break;
                        }
                    }

                    // Yearly mirrors monthly, using the yearly views, plural and label strings.
                    details = (SkuDetails) match;
                    if (details == null) {
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        premiumBinding.flYearly.setVisibility(8);
                    } else {
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        premiumBinding.flYearly.setVisibility(0);

                        String trialPeriod = details.getFreeTrialPeriod();
                        if (trialPeriod != null && !h_2.t(trialPeriod)) {
                            int days = Period.parse(trialPeriod).getDays();
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvYearlyFreeTrial.setVisibility(0);
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvYearlyFreeTrial.setText(fragment.P(R.string.free_trial, Integer.valueOf(days)));

                        } else {
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvYearlyFreeTrial.setVisibility(8);

                        }

                        String introPrice = details.getIntroductoryPrice();
                        if (introPrice != null && !h_2.t(introPrice)) {
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.yearlyIntroLayout.setVisibility(0);
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvYearlyIntroPrice.setText(details.getIntroductoryPrice());
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvYearlyIntroPeriod.setText(fragment.K().getQuantityString(R.plurals.introductory_price_yearly, details.getIntroductoryPriceCycles(), new Object[]{Integer.valueOf(details.getIntroductoryPriceCycles())}));
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvYearlyPriceLabel.setText(R.string.yearly_price_with_introductory);

                        } else {
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.tvYearlyPriceLabel.setText(R.string.yearly_price_wo_introductory);
                            premiumBinding = fragment.binding;
                            Intrinsics.c(premiumBinding);
                            premiumBinding.yearlyIntroLayout.setVisibility(8);

                        }

                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        premiumBinding.tvYearlyPrice.setText(details.getPrice());
                    }

                    // preferences must be set before this branch runs. When it is null the branch
                    // ends with a NullPointerException from throw null after Intrinsics.o, and by
                    // then the three subscription tiles have already been updated.
                    SharedPreferences preferences = fragment.preferences;
                    if (preferences == null) {
                        Intrinsics.o("prefs");
                        throw null;
                    }

                    // A missing key counts as enabled, so the lifetime tile shows by default
                    // whenever a lifetime price was found.
                    boolean lifetimeEnabled = preferences.getBoolean("lifetime_enabled", true);

                    // The lifetime tile needs both conditions. A found price with lifetime_enabled
                    // false still hides it, and so does an enabled flag with no LIFETIME product.
                    if (lifetimePrice != null && lifetimeEnabled) {
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        premiumBinding.flLifetime.setVisibility(0);
                        premiumBinding = fragment.binding;
                        Intrinsics.c(premiumBinding);
                        premiumBinding.tvLifetimePrice.setText(lifetimePrice);
                        return;
                    }

                    premiumBinding = fragment.binding;
                    Intrinsics.c(premiumBinding);
                    premiumBinding.flLifetime.setVisibility(8);
                    return;
                }

                // Reached only when the Triple's Boolean is true; the handling is the same as in
                // case 3.
                Toast.makeText(fragment.A0(), R.string.something_went_wrong, 0).show();
                fragment.O0();
                return;


            case 1:
                // Sets the opposite visibilities to case 0: it hides the progress bar and reveals
                // the plans and bottom containers. The Triple's contents are not read here.
                triple = (kotlin.Triple) object;
                defaultValue = PremiumPlansFragment.DEFAULT_VALUE;
                Intrinsics.e((Object) fragment, "this$0");
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.progressBar.setVisibility(8);
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.plansContainer.setVisibility(0);
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.bottomContainer.setVisibility(0);
                return;

            case 0:
                // Runs with a Disposable argument, which is not used. It shows the progress bar
                // and hides the plans and bottom containers.
                io.reactivex.rxjava3.disposables.Disposable event = (io.reactivex.rxjava3.disposables.Disposable) object;
                defaultValue = PremiumPlansFragment.DEFAULT_VALUE;
                Intrinsics.e((Object) fragment, "this$0");
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.progressBar.setVisibility(0);
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.plansContainer.setVisibility(8);
                premiumBinding = fragment.binding;
                Intrinsics.c(premiumBinding);
                premiumBinding.bottomContainer.setVisibility(8);
                // break leaves the switch, which ends accept just as return does in the other
                // branches.
                break;
        }


    }
}
