package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dradedex.plenary.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * The binding that the code names FeedFragmentBinding. Two screens use it with their own layouts: the
 * reader (ReaderActivity: {@code activity_reader}, bound with {@link #bind}) and the widget configuration
 * (app.widget.configuration.FeedFragment: {@code activity_widget_configuration}, {@link #inflate}).
 * Views that the bound layout lacks stay null.
 */
public final class FeedFragmentBinding implements ViewBinding {
    public final View rootView;

    // reader (activity_reader)
    public final View bottomAppBar;
    public final View progressBar;
    public final View clError;
    public final View nsvContent;
    public final View scrollView;
    public final View titleView;
    public final TextView subtitleView;
    public final TextView infoView;
    public final View bodyView;

    // widget configuration (activity_widget_configuration)
    public final MaterialToolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewpagerConfigs;
    public final ImageView ivWidgetPreview;
    public final View clBuyPremium;
    public final View fabSave;
    public final View fabViewPremiumPlans;

    private FeedFragmentBinding(View rootView) {
        this.rootView = rootView;
        this.bottomAppBar = rootView.findViewById(R.id.bottomAppBar);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.clError = rootView.findViewById(R.id.clError);
        this.nsvContent = rootView.findViewById(R.id.nsvContent);
        this.scrollView = this.nsvContent;
        this.titleView = rootView.findViewById(R.id.tvTitle);
        this.subtitleView = rootView.findViewById(R.id.tvSubtitle);
        this.infoView = rootView.findViewById(R.id.tvInfo);
        this.bodyView = rootView.findViewById(R.id.tvBody);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.viewpagerConfigs = rootView.findViewById(R.id.viewpagerConfigs);
        this.ivWidgetPreview = rootView.findViewById(R.id.ivWidgetPreview);
        this.clBuyPremium = rootView.findViewById(R.id.clBuyPremium);
        this.fabSave = rootView.findViewById(R.id.fabSave);
        this.fabViewPremiumPlans = rootView.findViewById(R.id.fabViewPremiumPlans);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FeedFragmentBinding bind(View rootView) {
        return new FeedFragmentBinding(rootView);
    }

    /** Inflates the widget configuration screen. */
    public static FeedFragmentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_widget_configuration, null, false));
    }
}
