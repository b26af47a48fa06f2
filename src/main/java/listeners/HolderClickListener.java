package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.norrelor.NorreLorAdapter;

/** A click on a row of the blocked-articles list selects that row's article. */
public final class HolderClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final NorreLorAdapter adapter;

    public HolderClickListener(RecyclerView.ViewHolder holder, NorreLorAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.itemSelection.accept(adapter.items.get(position));
        }
    }
}
