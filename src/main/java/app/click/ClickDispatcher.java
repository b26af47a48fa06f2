package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.sections.SectionedAdapter;

/**
 * The click listener of many lists and dialogs: one class for the clicks of many screens, told apart by the
 * pair (owner, argument) that it is made for; each case hands the click to its owner.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object owner;
    public final Object argument;

    public ClickDispatcher(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof RecyclerView.ViewHolder && argument instanceof SectionedAdapter) {
            // a group row of a sectioned list: expand or collapse the group
            int position = ((RecyclerView.ViewHolder) owner).getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                SectionedAdapter<?, ?> adapter = (SectionedAdapter<?, ?>) argument;
                adapter.groupSizes.put(adapter.getIndex(position), adapter.isGroupExpanded(position) ? 0 : 1);
                adapter.notifyDataSetChanged();
            }
            return;
        }
        if (argument instanceof ClickTarget) {
            // an adapter or screen that takes the click itself (the item or dialog is the owner)
            ((ClickTarget) argument).onClicked(owner);
            return;
        }
        if (owner instanceof ClickTarget) {
            ((ClickTarget) owner).onClicked(argument);
            return;
        }
        if (owner instanceof RecyclerView.ViewHolder && argument instanceof HolderClickHandler) {
            // a view of a row whose adapter takes the click itself
            ((HolderClickHandler) argument).onHolderClick((RecyclerView.ViewHolder) owner);
            return;
        }
        throw new IllegalStateException("No click action for " + owner.getClass().getName()
                + " with " + (argument == null ? "null" : argument.getClass().getName()));
    }
}
