package com.dradedex.plenary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dradedex.mrga.feature.util.SegmentedControl;
import com.dradedex.plenary.R;

/** View binding of {@code fragment_single_feed.xml} (ArticleListFragment): the filter tabs and the article list. */
public final class FragmentSingleFeedBinding implements ViewBinding {
    private final View root;
    public final SegmentedControl sgTopOptions;
    public final SwipeRefreshLayout srlArticles;
    public final RecyclerView rvArticles;
    /** The empty view of the current filter. */
    public final TextView tvEmpty;

    private FragmentSingleFeedBinding(View root, SegmentedControl sgTopOptions, SwipeRefreshLayout srlArticles,
                                      RecyclerView rvArticles, TextView tvEmpty) {
        this.root = root;
        this.sgTopOptions = sgTopOptions;
        this.srlArticles = srlArticles;
        this.rvArticles = rvArticles;
        this.tvEmpty = tvEmpty;
    }

    public static FragmentSingleFeedBinding bind(View root) {
        SegmentedControl sgTopOptions = root.findViewById(R.id.sgTopOptions);
        SwipeRefreshLayout srlArticles = root.findViewById(R.id.srlArticles);
        RecyclerView rvArticles = root.findViewById(R.id.rvArticles);
        TextView tvEmpty = root.findViewById(R.id.tvEmpty);
        if (sgTopOptions == null || srlArticles == null || rvArticles == null || tvEmpty == null) {
            int id = sgTopOptions == null ? R.id.sgTopOptions : srlArticles == null ? R.id.srlArticles
                    : rvArticles == null ? R.id.rvArticles : R.id.tvEmpty;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new FragmentSingleFeedBinding(root, sgTopOptions, srlArticles, rvArticles, tvEmpty);
    }

    public static FragmentSingleFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.fragment_single_feed, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
