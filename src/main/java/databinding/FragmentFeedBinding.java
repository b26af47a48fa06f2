package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dradedex.plenary.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nambimobile.widgets.efab.ExpandableFab;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;

/**
 * View binding of {@code fragment_feed.xml} (the Feed tab, FeedFragment): the category tabs and pager, the
 * floating action menu, the empty view and the bar of actions on selected articles. The main button has the id
 * {@code fab_main}, which the article lists also look up.
 */
public final class FragmentFeedBinding extends app.binding.FragmentBindingHolder implements ViewBinding {
    private final View root;
    public final AppBarLayout appBarLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewpager;
    public final ExpandableFabLayout expandableFabLayout;
    public final ExpandableFab fabMain;
    public final FabOption fabManage;
    public final FabOption fabAdd;
    public final FabOption fabRead;
    public final LayoutEmptyFeedBinding emptyView;
    public final LayoutArticleActionsBinding clActions;
    /** The same action bar as {@link #clActions}, by the name the article lists use. */
    public final LayoutArticleActionsBinding layoutActions;
    /** The same action bar with its count of selected articles, as the selection's observer updates it. */
    public final app.binding.ContentBinding content;

    private FragmentFeedBinding(View root, AppBarLayout appBarLayout, TabLayout tabLayout, ViewPager2 viewpager,
                                ExpandableFabLayout expandableFabLayout, ExpandableFab fabMain, FabOption fabManage,
                                FabOption fabAdd, FabOption fabRead, LayoutEmptyFeedBinding emptyView,
                                LayoutArticleActionsBinding clActions) {
        super(root, appBarLayout, tabLayout, viewpager, expandableFabLayout,
                new app.binding.ContentBinding((android.widget.LinearLayout) emptyView.getRoot(),
                        (android.widget.ScrollView) emptyView.getRoot().findViewById(R.id.svEmptyFeed)),
                root.findViewById(R.id.llProgress));
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
        this.expandableFabLayout = expandableFabLayout;
        this.fabMain = fabMain;
        this.fabManage = fabManage;
        this.fabAdd = fabAdd;
        this.addFabOption = fabAdd;
        this.fabRead = fabRead;
        this.emptyView = emptyView;
        this.clActions = clActions;
        this.layoutActions = clActions;
        android.widget.LinearLayout bar = (android.widget.LinearLayout) clActions.getRoot();
        this.content = new app.binding.ContentBinding(bar, bar.findViewById(R.id.tvSelected), clActions.ivDelete,
                clActions.ivFavorite, clActions.ivRead, clActions.ivSave);
    }

    private static <T extends View> T required(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static FragmentFeedBinding bind(View root) {
        return new FragmentFeedBinding(root,
                required(root, R.id.appBarLayout),
                required(root, R.id.tabLayout),
                required(root, R.id.viewpager),
                required(root, R.id.expandableFabLayout),
                required(root, R.id.fab_main),
                required(root, R.id.fabManage),
                required(root, R.id.fabAdd),
                required(root, R.id.fabRead),
                LayoutEmptyFeedBinding.bind(required(root, R.id.emptyView)),
                LayoutArticleActionsBinding.bind(required(root, R.id.clActions)));
    }

    public static FragmentFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.fragment_feed, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
