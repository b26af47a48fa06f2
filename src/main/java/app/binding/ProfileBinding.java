package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dradedex.plenary.R;

/** View binding of the Profile tab (layout fragment_profile). */
public final class ProfileBinding {
    private final ScrollView rootView;
    public final TextView tvRateUs, tvHelpTitle, tvChangeLanguage, tvVersion, tvSettings, tvBackupRestore,
            tvManageFeed, tvManageCategories, tvShareApp, tvManageNotifs, tvManageTags, tvCreateWidget,
            tvHighlights, tvNorreLor, tvFillForm, tvHelpUsTranslate, tvContactUs, tvPremiumStatus;
    public final ImageView ivTwitterOpen, ivRedditOpen, ivMediumOpen, ivTwitterCopy, ivRedditCopy, ivMediumCopy,
            ivRedditFeed, ivMediumFeed;
    public final LinearLayout llBuyPremium;

    private ProfileBinding(ScrollView root) {
        rootView = root;
        tvRateUs = root.findViewById(R.id.tv_rate_us);
        tvHelpTitle = root.findViewById(R.id.tv_help_title);
        tvChangeLanguage = root.findViewById(R.id.tv_change_language);
        tvVersion = root.findViewById(R.id.tv_version);
        tvSettings = root.findViewById(R.id.tv_settings);
        tvBackupRestore = root.findViewById(R.id.tv_backup_restore);
        tvManageFeed = root.findViewById(R.id.tv_manage_feed);
        tvManageCategories = root.findViewById(R.id.tv_manage_categories);
        tvShareApp = root.findViewById(R.id.tv_share_app);
        tvManageNotifs = root.findViewById(R.id.tv_manage_notifs);
        tvManageTags = root.findViewById(R.id.tv_manage_tags);
        tvCreateWidget = root.findViewById(R.id.tv_create_widget);
        tvHighlights = root.findViewById(R.id.tv_highlights);
        tvNorreLor = root.findViewById(R.id.tv_norre_lor);
        tvFillForm = root.findViewById(R.id.tv_fill_form);
        tvHelpUsTranslate = root.findViewById(R.id.tv_help_us_translate);
        tvContactUs = root.findViewById(R.id.tv_contact_us);
        tvPremiumStatus = root.findViewById(R.id.tv_premium_status);
        ivTwitterOpen = root.findViewById(R.id.iv_twitter_open);
        ivRedditOpen = root.findViewById(R.id.iv_reddit_open);
        ivMediumOpen = root.findViewById(R.id.iv_medium_open);
        ivTwitterCopy = root.findViewById(R.id.iv_twitter_copy);
        ivRedditCopy = root.findViewById(R.id.iv_reddit_copy);
        ivMediumCopy = root.findViewById(R.id.iv_medium_copy);
        ivRedditFeed = root.findViewById(R.id.iv_reddit_feed);
        ivMediumFeed = root.findViewById(R.id.iv_medium_feed);
        llBuyPremium = root.findViewById(R.id.ll_buy_premium);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ProfileBinding((ScrollView) root);
    }
}
