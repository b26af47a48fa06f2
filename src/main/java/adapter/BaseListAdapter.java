package adapter;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.sheet.SheetAdapter;
import io.reactivex.rxjava3.processors.PublishProcessor;

/**
 * A {@link SheetAdapter} (one item layout, items falling into place when list animation is on) whose item
 * taps are reported on {@link #clicks}.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends SheetAdapter<T, VH>
        implements app.click.HolderClickHandler {

    /** The tapped items. */
    public final PublishProcessor<T> clicks = PublishProcessor.create();

    public BaseListAdapter(int layoutRes, boolean animate, int animRes, SharedPreferences prefs) {
        super(layoutRes, animate, animRes, prefs, 0);
    }

    @Override
    public abstract BaseViewHolder<T> onCreateViewHolder(View view);

    /** Reports a tap on the item that {@code holder} shows (nothing when the holder shows no item any more). */
    public void click(RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            clicks.onNext(getItem(position));
        }
    }

    /** A row's card tapped (its ClickDispatcher): reported as {@link #click}. */
    @Override
    public void onHolderClick(RecyclerView.ViewHolder holder) {
        click(holder);
    }
}
