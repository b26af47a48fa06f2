package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dradedex.plenary.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the premium screens: the premium screen (layout activity_premium: the feature pager and the
 * plans button, {@link #inflate(LayoutInflater)}) and its plans (layout fragment_premium_plans: a card per plan
 * with its prices, and the subscribe button, {@link #inflate(LayoutInflater, ViewGroup, boolean)}). The views
 * of the other form are null.
 */
public final class PremiumBinding {
    private final RelativeLayout rootView;
    public final ViewPager2 viewPager;
    public final MaterialButton btnSeePlans;

    public final ProgressBar progressBar;
    public final LinearLayout plansContainer;
    public final LinearLayout bottomContainer;
    public final MaterialButton btnSubscribe;
    public final MaterialCardView cvPremiumMonthly;
    public final MaterialCardView cvPremiumQuarterly;
    public final MaterialCardView cvPremiumYearly;
    public final MaterialCardView cvPremiumLifetime;
    public final FrameLayout flMonthly;
    public final FrameLayout flQuarterly;
    public final FrameLayout flYearly;
    public final FrameLayout flLifetime;
    public final ImageView ivMonthlySelected;
    public final ImageView ivQuarterlySelected;
    public final ImageView ivYearlySelected;
    public final ImageView ivLifetimeSelected;
    public final TextView tvMonthlyFreeTrial;
    public final TextView tvQuarterlyFreeTrial;
    public final TextView tvYearlyFreeTrial;
    public final LinearLayout monthlyIntroLayout;
    public final LinearLayout quarterlyIntroLayout;
    public final LinearLayout yearlyIntroLayout;
    public final TextView tvMonthlyIntroPrice;
    public final TextView tvQuarterlyIntroPrice;
    public final TextView tvYearlyIntroPrice;
    public final TextView tvMonthlyIntroPeriod;
    public final TextView tvQuarterlyIntroPeriod;
    public final TextView tvYearlyIntroPeriod;
    public final TextView tvMonthlyPriceLabel;
    public final TextView tvQuarterlyPriceLabel;
    public final TextView tvYearlyPriceLabel;
    public final TextView tvMonthlyPrice;
    public final TextView tvQuarterlyPrice;
    public final TextView tvYearlyPrice;
    public final TextView tvLifetimePrice;

    private PremiumBinding(RelativeLayout rootView, ViewPager2 viewPager, MaterialButton btnSeePlans) {
        this(rootView, viewPager, btnSeePlans, null);
    }

    /** Binds [root]; the views missing from its layout stay null. */
    private PremiumBinding(RelativeLayout rootView, ViewPager2 viewPager, MaterialButton btnSeePlans, View root) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.btnSeePlans = btnSeePlans;
        View v = root != null ? root : rootView;
        this.progressBar = v.findViewById(R.id.progressBar);
        this.plansContainer = v.findViewById(R.id.plansContainer);
        this.bottomContainer = v.findViewById(R.id.bottomContainer);
        this.btnSubscribe = v.findViewById(R.id.btnSubscribe);
        this.cvPremiumMonthly = v.findViewById(R.id.cvPremiumMonthly);
        this.cvPremiumQuarterly = v.findViewById(R.id.cvPremiumQuarterly);
        this.cvPremiumYearly = v.findViewById(R.id.cvPremiumYearly);
        this.cvPremiumLifetime = v.findViewById(R.id.cvPremiumLifetime);
        this.flMonthly = v.findViewById(R.id.flMonthly);
        this.flQuarterly = v.findViewById(R.id.flQuarterly);
        this.flYearly = v.findViewById(R.id.flYearly);
        this.flLifetime = v.findViewById(R.id.flLifetime);
        this.ivMonthlySelected = v.findViewById(R.id.ivMonthlySelected);
        this.ivQuarterlySelected = v.findViewById(R.id.ivQuarterlySelected);
        this.ivYearlySelected = v.findViewById(R.id.ivYearlySelected);
        this.ivLifetimeSelected = v.findViewById(R.id.ivLifetimeSelected);
        this.tvMonthlyFreeTrial = v.findViewById(R.id.tvMonthlyFreeTrial);
        this.tvQuarterlyFreeTrial = v.findViewById(R.id.tvQuarterlyFreeTrial);
        this.tvYearlyFreeTrial = v.findViewById(R.id.tvYearlyFreeTrial);
        this.monthlyIntroLayout = v.findViewById(R.id.monthlyIntroLayout);
        this.quarterlyIntroLayout = v.findViewById(R.id.quarterlyIntroLayout);
        this.yearlyIntroLayout = v.findViewById(R.id.yearlyIntroLayout);
        this.tvMonthlyIntroPrice = v.findViewById(R.id.tvMonthlyIntroPrice);
        this.tvQuarterlyIntroPrice = v.findViewById(R.id.tvQuarterlyIntroPrice);
        this.tvYearlyIntroPrice = v.findViewById(R.id.tvYearlyIntroPrice);
        this.tvMonthlyIntroPeriod = v.findViewById(R.id.tvMonthlyIntroPeriod);
        this.tvQuarterlyIntroPeriod = v.findViewById(R.id.tvQuarterlyIntroPeriod);
        this.tvYearlyIntroPeriod = v.findViewById(R.id.tvYearlyIntroPeriod);
        this.tvMonthlyPriceLabel = v.findViewById(R.id.tvMonthlyPriceLabel);
        this.tvQuarterlyPriceLabel = v.findViewById(R.id.tvQuarterlyPriceLabel);
        this.tvYearlyPriceLabel = v.findViewById(R.id.tvYearlyPriceLabel);
        this.tvMonthlyPrice = v.findViewById(R.id.tvMonthlyPrice);
        this.tvQuarterlyPrice = v.findViewById(R.id.tvQuarterlyPrice);
        this.tvYearlyPrice = v.findViewById(R.id.tvYearlyPrice);
        this.tvLifetimePrice = v.findViewById(R.id.tvLifetimePrice);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /** The premium screen's form (the activity's content). */
    public static PremiumBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_premium, null, false);
        return new PremiumBinding((RelativeLayout) root, root.findViewById(R.id.view_pager),
                root.findViewById(R.id.btn_see_plans));
    }

    /** The plans' form (the plans fragment's view, in [parent]). */
    public static PremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_premium_plans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PremiumBinding((RelativeLayout) root, null, null, root);
    }
}
