/*
 * PagerAdapter that reuses item views instead of creating one per page and keeps each page's view
 * hierarchy state across page destruction and state restore. instantiateItem takes the first
 * detached holder from a single bin (view type 0) or asks createItem for a new one; it then marks
 * the holder attached, adds and binds it, and applies any hierarchy saved for that position.
 * destroyItem removes the view and marks the holder detached for reuse. saveState records the
 * hierarchy of each attached holder under its page position, and restoreState loads that map back
 * so later instantiateItem calls can apply it. Subclasses supply getItemCount, createItem and
 * bindItem.
 */
package pager;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecyclingPagerAdapter<VH extends RecyclingPagerAdapter.ItemHolder> extends androidx.viewpager.widget.PagerAdapter {
    /**
     * Bins keyed by view type; instantiateItem only ever uses key 0, so all holders live in one
     * bin.
     */
    public final SparseArray<RecycleBin> holders = new SparseArray<>();
    /**
     * Saved hierarchy bundles keyed by page position; restoreState replaces the whole map,
     * saveState adds or overwrites entries, and no entry is ever removed.
     */
    public SparseArray<Parcelable> savedStates = new SparseArray<>();

    // Holders created for one view type; detached ones are reused.
    public static final class RecycleBin {
        public final RecyclingPagerAdapter<?> factory;
        public final List<ItemHolder> views = new ArrayList<>();

        public RecycleBin(RecyclingPagerAdapter<?> recyclingPagerAdapter) {
            this.factory = recyclingPagerAdapter;
        }
    }

    public abstract static class ItemHolder {
        /**
         * True while the view sits in the container; destroyItem clears it, which makes the holder
         * reusable.
         */
        public boolean attached;
        /**
         * Page last bound to this holder, used as the key when its hierarchy state is saved.
         */
        public int position;
        public final View view;

        public ItemHolder(View view) {
            this.view = view;
        }
    }

    public abstract int getItemCount();

    /**
     * Returning POSITION_NONE (-2) for every item makes notifyDataSetChanged destroy and
     * re-instantiate all pages instead of keeping any.
     */
    @Override
    public int getItemPosition(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "item");
        return -2;
    }

    /**
     * A page matches a view only when the object is a holder that wraps that exact view instance.
     */
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        return (obj instanceof ItemHolder) && ((ItemHolder) obj).view == view;
    }

    /**
     * Replaces the saved states only when given a Bundle: a Bundle without the array gives an
     * empty map, while null or non-Bundle input leaves the current map as it is.
     */
    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        SparseArray<Parcelable> sparseArray;
        if (parcelable != null && (parcelable instanceof Bundle)) {
            Bundle bundle = (Bundle) parcelable;
            // The class loader must be set before reading so that the nested parcelables can be
            // unpacked.
            bundle.setClassLoader(classLoader);
            SparseArray<Parcelable> restored = bundle.getSparseParcelableArray("a");
            if (restored != null) {
                sparseArray = restored;
            } else {
                sparseArray = new SparseArray<>();
            }
            this.savedStates = sparseArray;
        }
    }

    @Override
    public Parcelable saveState() {
        // Collects the attached holders first and writes their state afterwards; detached pages
        // keep only what an earlier save stored for them.
        ArrayList<ItemHolder> arrayList = new ArrayList<>();
        SparseArray<RecycleBin> sparseArray = this.holders;
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            int currentSize = sparseArray.size();
            // The bin count is checked on every step, and a change in size during the loop throws
            // ConcurrentModificationException.
            if (size == currentSize) {
                sparseArray.keyAt(i);
                for (ItemHolder itemHolder : sparseArray.valueAt(i).views) {
                    if (itemHolder.attached) {
                        arrayList.add(itemHolder);
                    }
                }
            } else {
                throw new ConcurrentModificationException();
            }
        }
        Iterator<ItemHolder> it = arrayList.iterator();
        while (it.hasNext()) {
            ItemHolder holder = it.next();
            SparseArray<Parcelable> states = this.savedStates;
            int position = holder.position;
            // Each page's hierarchy goes into its own bundle under the inner key and replaces any
            // earlier entry for that position, e.g. attached holders at positions 2 and 3 yield
            // savedStates {2: bundle, 3: bundle}.
            SparseArray<Parcelable> hierarchyState = new SparseArray<>();
            holder.view.saveHierarchyState(hierarchyState);
            Bundle bundle = new Bundle();
            bundle.putSparseParcelableArray("a$b", hierarchyState);
            states.put(position, bundle);
        }
        Bundle result = new Bundle();
        // The whole position map is stored under the outer key, which restoreState reads back.
        result.putSparseParcelableArray("a", this.savedStates);
        return result;
    }

    public abstract VH createItem(ViewGroup viewGroup, int viewType);

    public abstract void bindItem(VH vh, int position);

    /** Binds the holder at this position (the image viewer's name for {@link #bindItem}, which its adapter overrides). */
    public void onBindViewHolder(VH holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    /**
     * Objects that are not holders are ignored. The holder stays in its bin for reuse, and its
     * state is not saved at this point.
     */
    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "item");
        if (obj instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) obj;
            viewGroup.removeView(itemHolder.view);
            itemHolder.attached = false;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        SparseArray<RecycleBin> sparseArray = this.holders;
        RecycleBin recycleBin = sparseArray.get(0);
        if (recycleBin == null) {
            recycleBin = new RecycleBin(this);
            sparseArray.put(0, recycleBin);
        }
        // Linear scan for the first detached holder; a new holder is created and appended only
        // when all existing ones are attached, e.g. [attached, detached] reuses the second, while
        // [attached, attached] creates a third.
        int i = 0;
        ItemHolder itemHolder;
        while (true) {
            if (i >= recycleBin.views.size()) {
                // Only view type 0 is ever requested, so createItem always receives 0.
                itemHolder = recycleBin.factory.createItem(viewGroup, 0);
                recycleBin.views.add(itemHolder);
                break;
            }
            itemHolder = recycleBin.views.get(i);
            if (!itemHolder.attached) {
                break;
            }
            i++;
        }
        itemHolder.attached = true;
        itemHolder.position = position;
        // The view is added and bound before saved state is applied, so restored hierarchy state
        // overrides values set during binding.
        viewGroup.addView(itemHolder.view);
        bindItem((VH) itemHolder, position);
        // Saved state is applied only when the position holds a Bundle that contains the inner
        // key; otherwise the freshly bound view is used as it is.
        Parcelable obj = this.savedStates.get(position);
        SparseArray sparseParcelableArray = null;
        if (obj != null && (obj instanceof Bundle)) {
            Bundle bundle = (Bundle) obj;
            if (bundle.containsKey("a$b")) {
                sparseParcelableArray = bundle.getSparseParcelableArray("a$b");
            }
        }
        if (sparseParcelableArray != null) {
            itemHolder.view.restoreHierarchyState(sparseParcelableArray);
        }
        return itemHolder;
    }
}
