package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dradedex.plenary.R;

/**
 * The R8-merged view binding that the code names FragmentBindingHolder. The web-access screen
 * ({@code activity_access_web}) binds it: the start/stop button, the group that shows the server's
 * address, and the address itself (also named {@link #addressText} by the copy/share actions).
 * (The feed tab's Java observers also name it; the feed fragment binds FragmentFeedBinding instead.)
 */
public class FragmentBindingHolder implements ViewBinding {
    public final View root;

    // web access (activity_access_web)
    public final TextView btnServer;
    public final View groupServerInfo;
    public final TextView tvServerAddress;
    public final Object addressText;


    // the Feed tab (fragment_feed), as its Java observers (FeedObserver, FeedStateObserver) name them; null on
    // the web-access screen. The feed's binding (databinding.FragmentFeedBinding) extends this class.
    public final Object appBarLayout;
    public final Object tabLayout;
    public final Object viewpager;
    public final Object expandableFabLayout;
    /** The Feed tab's "add feeds" option of its expandable button (FragmentFeedBinding.fabAdd). */
    public Object addFabOption;
    /** The empty view's binding ({@link ContentBinding}: {@code emptyView} its scroll view). */
    public final Object emptyView;
    /** The progress row shown while a sync runs. */
    public final Object llProgress;

    private FragmentBindingHolder(View root) {
        this.root = root;
        this.btnServer = root.findViewById(R.id.btn_start_server);
        this.groupServerInfo = root.findViewById(R.id.group_server_info);
        this.tvServerAddress = root.findViewById(R.id.tv_ip_address);
        this.addressText = this.tvServerAddress;
        this.appBarLayout = null;
        this.tabLayout = null;
        this.viewpager = null;
        this.expandableFabLayout = null;
        this.emptyView = null;
        this.llProgress = null;
    }

    /** The Feed tab's views (FragmentFeedBinding). */
    protected FragmentBindingHolder(View root, View appBarLayout, View tabLayout, View viewpager,
                                    View expandableFabLayout, ContentBinding emptyView, View llProgress) {
        this.root = root;
        this.btnServer = null;
        this.groupServerInfo = null;
        this.tvServerAddress = null;
        this.addressText = null;
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
        this.expandableFabLayout = expandableFabLayout;
        this.emptyView = emptyView;
        this.llProgress = llProgress;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentBindingHolder bind(View root) {
        return new FragmentBindingHolder(root);
    }

    /** Inflates the web-access screen. */
    public static FragmentBindingHolder inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_access_web, null, false));
    }
}
