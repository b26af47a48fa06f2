/*
 * Shows the filter options as rows with a name and a checkbox, and reports taps instead of
 * changing the selection itself. Each tapped row's adapter position goes out on selectionChanges.
 * The adapter changes no item, so a new selection shows only after a new list is submitted.
 */
package app.search.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.articles.ArticleDiffCallback;
import app.click.ClickDispatcher;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.dradedex.plenary.R;
import kotlin.jvm.internal.Intrinsics;
import relays.FileQueue;

/*
 * List adapter for the selectable filter options.
 */
public final class FilterSelectionAdapter extends ListAdapter implements app.click.HolderClickHandler {

    /**
     * Stream of tapped row positions; each index refers to the list that was current at the time
     * of the tap.
     */
    public final FileQueue<Integer> selectionChanges = new FileQueue<>();

    /** A row tapped (its ClickDispatcher): its position goes out on {@link #selectionChanges}. */
    @Override
    public void onHolderClick(RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        // A holder without an adapter position (being removed or not yet laid out) reports
        // nothing, so no stale index reaches the listeners.
        if (position != RecyclerView.NO_POSITION) {
            selectionChanges.accept(position);
        }
    }

    public FilterSelectionAdapter() {
        // The raw cast lets the callback serve as the item comparer for the FilterSelectionUiItem
        // rows this adapter binds.
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback<FilterSelectionUiItem>) (androidx.recyclerview.widget.DiffUtil.ItemCallback) new ArticleDiffCallback(1));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterSelectionAdapter.FilterSelectionViewHolder castViewHolder = (FilterSelectionAdapter.FilterSelectionViewHolder) holder;
        Intrinsics.checkNotNullParameter(castViewHolder, "holder");
        Object item = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        FilterSelectionUiItem uiItem = (FilterSelectionUiItem) item;
        Intrinsics.checkNotNullParameter(uiItem, "item");
        castViewHolder.nameView.setText(uiItem.displayString);
        // The check state is set on every bind, so a recycled holder never keeps the previous
        // row's check.
        castViewHolder.checkBox.setChecked(uiItem.isSelected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent supplies layout parameters while attachToRoot is false, because the
        // RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_selection, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…selection, parent, false)");
        return new FilterSelectionViewHolder(inflate);
    }

    public final class FilterSelectionViewHolder extends RecyclerView.ViewHolder {

        public final MaterialTextView nameView;

        public final MaterialCheckBox checkBox;

        public FilterSelectionViewHolder(View view) {
            super(view);
            nameView = view.findViewById(
                    R.id.tvFilterSelectionName);
            checkBox = view.findViewById(
                    R.id.cbFilterSelection);
            LinearLayout containerView = view
                    .findViewById(R.id.llFilterSelectionContainer);
            // The whole row container is the tap target; the dispatcher passes this holder on to
            // onHolderClick.
            containerView.setOnClickListener(new ClickDispatcher(this, FilterSelectionAdapter.this));
        }
    }
}
