package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxrelay3.PublishRelay;

import app.norrelor.NorreLorAdapter;
import entity.NorreLorEntity;

/**
 * A click on a row of the blocked-articles list selects that row's article: on its feed's name for the feed
 * ({@code itemSelection}), on the row for the article itself ({@code articleSelection}).
 */
public final class HolderClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final NorreLorAdapter adapter;
    public final PublishRelay<NorreLorEntity> selection;

    public HolderClickListener(RecyclerView.ViewHolder holder, NorreLorAdapter adapter) {
        this(holder, adapter, adapter.itemSelection);
    }

    public HolderClickListener(RecyclerView.ViewHolder holder, NorreLorAdapter adapter, PublishRelay<NorreLorEntity> selection) {
        this.holder = holder;
        this.adapter = adapter;
        this.selection = selection;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            selection.accept(adapter.items.get(position));
        }
    }
}
