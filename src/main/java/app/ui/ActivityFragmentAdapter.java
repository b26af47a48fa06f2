/*
 * Feeds a ViewPager2 from an activity's fragment manager and lifecycle. Pages come from a list
 * that callers fill with addFragment. Each position hands back the stored fragment instance
 * itself, and the page count is the list size. Pages added after the pager is attached appear only
 * once tabs.refresh() calls notifyDataSetChanged.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFragmentAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public ActivityFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
        this.fragments = new ArrayList();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance; a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return (Fragment)this.fragments.get(position);
    }

    public final void addFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragments.add(fragment);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    /** The pages as the pager's tabs show them. */
    public final Tabs tabs = new Tabs();

    /** The pages as the pager's tabs show them: {@link #refresh()} shows pages added since. */
    public final class Tabs {
        public void refresh() {
            notifyDataSetChanged();
        }
    }
}
