package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dradedex.plenary.R;
import com.google.android.material.button.MaterialButton;

/** View binding of {@code layout_empty_feed.xml}: the Feed tab with no feed yet, and its add-feed button. */
public final class LayoutEmptyFeedBinding implements ViewBinding {
    private final View root;
    public final MaterialButton btnAddFeed;

    private LayoutEmptyFeedBinding(View root, MaterialButton btnAddFeed) {
        this.root = root;
        this.btnAddFeed = btnAddFeed;
    }

    public static LayoutEmptyFeedBinding bind(View root) {
        MaterialButton btnAddFeed = root.findViewById(R.id.btnAddFeed);
        if (btnAddFeed == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnAddFeed));
        }
        return new LayoutEmptyFeedBinding(root, btnAddFeed);
    }

    public static LayoutEmptyFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.layout_empty_feed, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
