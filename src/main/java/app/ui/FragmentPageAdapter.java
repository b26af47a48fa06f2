/*
 * Feeds a ViewPager2 nested inside a fragment, using that fragment's child fragment manager and
 * lifecycle, so the pages are children of the host. Pages come from a list that callers append to
 * directly. createFragment throws for a missing position, while getFragment and its alias V return
 * null instead.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FragmentPageAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public FragmentPageAdapter(Fragment fragment) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.fragments = new ArrayList();
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment)this.fragments.get(position);
    }

    public final Fragment getFragment(int position) {
        return (Fragment)CollectionsKt.getOrNull(this.fragments, position);
    }

    /** The page at {@code position}, by the name the Feed tab's observers use (getFragment). */
    public final Fragment V(int position) {
        return getFragment(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
