package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dradedex.plenary.R;

/** Binding of item_feed_notif: a feed of the notification settings with its icon, name and bell. */
public final class ItemFeedNotifBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivIcon;
    public final TextView tvFeedName;
    public final ImageView ivNotifEnabled;
    public final View divider;

    private ItemFeedNotifBinding(LinearLayout root, ImageView ivIcon, TextView tvFeedName, ImageView ivNotifEnabled,
            View divider) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvFeedName = tvFeedName;
        this.ivNotifEnabled = ivNotifEnabled;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemFeedNotifBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_feed_notif, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemFeedNotifBinding bind(View view) {
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        TextView tvFeedName = view.findViewById(R.id.tvFeedName);
        ImageView ivNotifEnabled = view.findViewById(R.id.ivNotifEnabled);
        View divider = view.findViewById(R.id.divider);
        if (ivIcon == null || tvFeedName == null || ivNotifEnabled == null || divider == null) {
            throw new NullPointerException("Missing required view in item_feed_notif: "
                    + view.getResources().getResourceName(view.getId()));
        }
        return new ItemFeedNotifBinding((LinearLayout) view, ivIcon, tvFeedName, ivNotifEnabled, divider);
    }
}
