package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/** Views of {@code fragment_feed_list} (the source tab of the widget configuration, FeedListFragment). */
public final class FragmentFeedListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final SpinKitView progressBar;
    public final RecyclerView rvFeeds;

    public FragmentFeedListBinding(FrameLayout rootView, SpinKitView progressBar, RecyclerView rvFeeds) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvFeeds = rvFeeds;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
