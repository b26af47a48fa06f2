package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.dradedex.plenary.R;
import com.google.android.material.button.MaterialButton;

/** View binding of the premium screen (layout activity_premium): the feature pager and the plans button. */
public final class PremiumBinding {
    private final RelativeLayout rootView;
    public final ViewPager2 viewPager;
    public final MaterialButton btnSeePlans;

    private PremiumBinding(RelativeLayout rootView, ViewPager2 viewPager, MaterialButton btnSeePlans) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.btnSeePlans = btnSeePlans;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PremiumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PremiumBinding((RelativeLayout) root, root.findViewById(R.id.view_pager),
                root.findViewById(R.id.btn_see_plans));
    }
}
