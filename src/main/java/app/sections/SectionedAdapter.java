/*
 * Abstract RecyclerView adapter that flattens groups and their children into one list of rows.
 * getItemCount rebuilds the position table from getGroupCount and getChildCount, with groupSizes
 * as the per-group expanded flags. The other callbacks read that table to choose view type 0 for
 * group rows and 1 for child rows, and to route binding to the subclass. Group rows get a
 * ClickDispatcher as their click listener.
 */
package app.sections;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import kotlin.ranges.RangesKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.IntIterator;

import kotlin.ranges.IntRange;

import kotlin.Unit;

public abstract class SectionedAdapter<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keyed by group number: a nonzero value means expanded, and a missing key reads as 0, which
     * means collapsed.
     */
    public final SparseIntArray groupSizes = new SparseIntArray();
    public final SparseArray<ViewType> items = new SparseArray<>();
    /**
     * Becomes true the first time groups exist, so later calls do not reset groupSizes.
     */
    public boolean sectionsLoaded;

    public abstract boolean isGroupInitiallyExpanded();

    public abstract int getChildCount(int groupIndex);

    public abstract int getGroupCount();

    public final boolean isGroupExpanded(int position) {
        // On a group row the index is the group number, so this returns that group's expanded
        // flag.
        return groupSizes.get(items.get(position).index) != 0;
    }

    public final int getIndex(int position) {
        return items.get(position).index;
    }

    public final int getGroupIndex(int position) {
        return items.get(position).groupIndex;
    }

    public abstract GVH createGroupViewHolder(ViewGroup parent, int viewType);

    public abstract void bindGroupViewHolder(GVH holder, int flatPosition);

    public abstract CVH createChildViewHolder(ViewGroup parent, int viewType);

    public abstract void bindChildViewHolder(CVH holder, int flatPosition, int relativePosition);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = items.get(position).type;
        int index = items.get(position).index;
        int groupIndex = items.get(position).groupIndex;
        if (type == 0) {
            // The subclass receives the group number, not the flat adapter position.
            bindGroupViewHolder((GVH) holder, index);
        } else {
            // A child row passes its group number and its number within that group.
            bindChildViewHolder((CVH) holder, groupIndex, index);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            viewHolder = createGroupViewHolder(parent, viewType);
            // Only group rows get a click listener here.
            viewHolder.itemView.setOnClickListener(new ClickDispatcher(viewHolder,
                    this));
        } else {
            viewHolder = createChildViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    /**
     Requires overriding of the following functions:

     isGroupInitiallyExpanded
     getChildCount
     getGroupCount
     createGroupViewHolder
     bindGroupViewHolder
     createChildViewHolder
     bindChildViewHolder
     */

    // Rebuilds the flat position table: each group row is followed by its child rows while the group is expanded.
    @Override
    public int getItemCount() {
        int group = 0;
        int position = 0;
        this.items.clear();
        int expandedValue = 1;
        // The first expansion is applied once, the first time the count is nonzero: if
        // isGroupInitiallyExpanded, groups 0 to count-1 get flag 1; otherwise none is set, and all
        // groups read as collapsed.
        if (getGroupCount() > 0 && !sectionsLoaded) {
            sectionsLoaded = true;
            if (isGroupInitiallyExpanded()) {
                IntRange range = RangesKt.until(0, getGroupCount());
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator it = range.iterator();
                while (it.hasNext()) {
                    this.groupSizes.put(((IntIterator) it).nextInt(), expandedValue);
                    arrayList.add(Unit.INSTANCE);
                    expandedValue = 1;
                }
            }
        }
        // Example: groups with 2 and 3 children, with only group 0 expanded, give 0 = group 0, 1
        // and 2 = its children 0 and 1, 3 = group 1, so the count is 4.
        int groupCount = getGroupCount();
        if (groupCount > 0) {
            do {
                int nextGroup = group + 1;
                this.items.put(position, new ViewType(group, 0, 0, 4));
                position++;
                int childCount = getChildCount(group);
                // The childCount check matters because the do-while below would otherwise add one
                // child row even for an empty group.
                if (this.groupSizes.get(group) != 0 && childCount > 0) {
                    int child = 0;
                    do {
                        int nextChild = child + 1;
                        this.items.put(position, new ViewType(child, 1, group));
                        position++;
                        child = nextChild;
                    } while (child < childCount);
                }
                group = nextGroup;
            } while (group < groupCount);
        }
        return position;
    }
}
