package app.click;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that takes the clicks that a {@link ClickDispatcher} made for (holder, adapter) gets on a
 * view of one of its rows (for example the preview link of a recommended feed).
 */
public interface HolderClickHandler {
    void onHolderClick(RecyclerView.ViewHolder holder);
}
