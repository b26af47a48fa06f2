package expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of groups (a header row each) with their child rows; a tap on a header expands or collapses its
 * group. Subclasses give the groups, the number of children of each and the rows; they bind rows in
 * {@link #onBindGroupViewHolder}/{@link #onBindChildViewHolder} or in {@link #bindGroup}/{@link #bindChild}.
 * Groups start collapsed unless {@link #isExpandedByDefault()}; when {@link #isGrouped()} is false the
 * headers stay and every group is open.
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_GROUP = 1;
    public static final int VIEW_TYPE_CHILD = 2;

    /** Where a row of the list sits: its group, and its index in the group (-1 for the group's header). */
    public static final class ItemPosition {
        public final int groupPosition;
        public final int childPosition;

        public ItemPosition(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        public boolean isGroup() {
            return childPosition < 0;
        }
    }

    /** The rows as last counted, one entry a row. */
    public final List<ItemPosition> itemPositions = new ArrayList<>();

    /** Groups whose state is the opposite of the default one. */
    private final Set<Integer> toggledGroups = new HashSet<>();

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindGroup(holder, groupPosition);
    }

    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        bindChild(holder, groupPosition, childPosition);
    }

    public void bindGroup(RecyclerView.ViewHolder holder, int groupPosition) {
    }

    public void bindChild(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
    }

    public boolean isGrouped() {
        return true;
    }

    public boolean isExpandedByDefault() {
        return false;
    }

    public boolean isGroupExpanded(int groupPosition) {
        return !isGrouped() || (isExpandedByDefault() != toggledGroups.contains(groupPosition));
    }

    /** Expands a collapsed group or collapses an expanded one. */
    public void toggleGroup(int groupPosition) {
        if (!isGrouped()) {
            return;
        }
        if (!toggledGroups.remove(groupPosition)) {
            toggledGroups.add(groupPosition);
        }
        notifyDataSetChanged();
    }

    /** The group of the row at {@code position}. */
    public int getGroupPosition(int position) {
        return itemPositions.get(position).groupPosition;
    }

    /** The index in its group of the child row at {@code position} (-1 for a header). */
    public int getChildPosition(int position) {
        return itemPositions.get(position).childPosition;
    }

    private void countRows() {
        itemPositions.clear();
        int groups = getGroupCount();
        for (int group = 0; group < groups; group++) {
            itemPositions.add(new ItemPosition(group, -1));
            if (isGroupExpanded(group)) {
                int children = getChildCount(group);
                for (int child = 0; child < children; child++) {
                    itemPositions.add(new ItemPosition(group, child));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        countRows();
        return itemPositions.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemPositions.get(position).isGroup() ? VIEW_TYPE_GROUP : VIEW_TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_GROUP) {
            RecyclerView.ViewHolder holder = onCreateGroupViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(view -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    toggleGroup(getGroupPosition(position));
                }
            });
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemPosition itemPosition = itemPositions.get(position);
        if (itemPosition.isGroup()) {
            onBindGroupViewHolder(holder, itemPosition.groupPosition);
        } else {
            onBindChildViewHolder(holder, itemPosition.groupPosition, itemPosition.childPosition);
        }
    }
}
