package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradedex.plenary.R;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Views of {@code activity_web_view} (WebViewActivity, the in-app browser), and of the layouts named below. */
public final class ActivityWebViewBinding implements ViewBinding {
    public final View rootView;
    public final Toolbar toolbar;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout srlWebView;
    public final View webView;
    public final MaterialButton fabSubscribe;

    // a feed row of the widget configuration's source list (item_widget_config_feed)
    public final TextView tvFeedName;
    public final ImageView ivSelected;
    public final ImageView ivIcon;
    public final TextView tvUrl;
    public final TextView tvDescription;

    private ActivityWebViewBinding(View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.srlWebView = rootView.findViewById(R.id.srlWebView);
        this.webView = rootView.findViewById(R.id.webView);
        this.fabSubscribe = rootView.findViewById(R.id.fabSubscribe);
        this.tvFeedName = rootView.findViewById(R.id.tvFeedName);
        this.ivSelected = rootView.findViewById(R.id.ivSelected);
        this.ivIcon = rootView.findViewById(R.id.ivIcon);
        this.tvUrl = rootView.findViewById(R.id.tvUrl);
        this.tvDescription = rootView.findViewById(R.id.tvDescription);
    }

    // the widget configuration's preview (fragment_widget_preview_prefs, WidgetPreviewFragment): two sample
    // articles (ArticleBinding), the sample wallpaper, the preview and the settings' container; null elsewhere
    public Object item1;
    public Object item2;
    public ImageView ivSampleWallpaper;
    public View llWidgetPreview;
    public View prefsContainer;

    public ActivityWebViewBinding(View rootView, Object item1, Object item2, ImageView ivSampleWallpaper,
            View llWidgetPreview, View prefsContainer) {
        this(rootView);
        this.item1 = item1;
        this.item2 = item2;
        this.ivSampleWallpaper = ivSampleWallpaper;
        this.llWidgetPreview = llWidgetPreview;
        this.prefsContainer = prefsContainer;
    }

    public static ActivityWebViewBinding bind(View rootView) {
        return new ActivityWebViewBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
