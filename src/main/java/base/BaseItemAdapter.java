package base;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.sheet.SheetAdapter;
import app.ui.sheet.SheetViewHolder;
import io.reactivex.rxjava3.processors.PublishProcessor;

/**
 * A {@link SheetAdapter} (one item layout, items falling into place when list animation is on) whose subclass
 * makes its holders in {@link #createViewHolder(View)}; item taps are reported on {@link #clicks}.
 */
public abstract class BaseItemAdapter<T, VH extends BaseViewHolder> extends SheetAdapter<T, VH> {

    /** The tapped items. */
    public final PublishProcessor<T> clicks = PublishProcessor.create();

    /** The tapped items (the same stream as {@link #clicks}, under the name the topic screens use). */
    public final PublishProcessor<T> itemClicks = clicks;

    /** {@code defaults} is kept from the callers' form (Kotlin default-argument flags). */
    public BaseItemAdapter(int layoutRes, boolean animate, int animRes, SharedPreferences prefs, int defaults) {
        super(layoutRes, animate, animRes, prefs, defaults);
    }

    public abstract BaseViewHolder<T> createViewHolder(View view);

    @Override
    public SheetViewHolder<T> onCreateViewHolder(View view) {
        BaseViewHolder<T> holder = createViewHolder(view);
        if (!holder.itemView.hasOnClickListeners()) { // the whole row is the tap target
            holder.itemView.setOnClickListener(v -> click(holder));
        }
        return holder;
    }

    /** Reports a tap on the item that {@code holder} shows (nothing when the holder shows no item any more). */
    public void click(RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            clicks.onNext(getItem(position));
        }
    }
}
