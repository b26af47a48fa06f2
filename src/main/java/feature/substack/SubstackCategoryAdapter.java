/*
 * List adapter that shows categories as tappable cards, each titled with a leading "# ". It
 * inflates the item layout by hand and checks that the title view exists. It wraps the card and
 * title in a DialogBinding and sends each card tap as the tapped category on the clicks relay.
 */
package feature.substack;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.dradedex.plenary.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.sheet.binding.BaseAdapter;
import app.ui.sheet.binding.BaseViewHolder;

import app.binding.DialogBinding;

public final class SubstackCategoryAdapter extends BaseAdapter<SubstackCategory, DialogBinding, SubstackCategoryAdapter.CategoryViewHolder> {

    /** The items the user taps (the screen opens the category, or adds the newsletter's feed). */
    public final com.jakewharton.rxrelay3.PublishRelay<SubstackCategory> clicks = com.jakewharton.rxrelay3.PublishRelay.create();


    public final class CategoryViewHolder extends BaseViewHolder<SubstackCategory, DialogBinding> {
        public final TextView title;

        public CategoryViewHolder(DialogBinding binding) {
            super(binding);
            // The title view is taken from the binding once, so bind only sets text.
            TextView textView = (TextView) binding.tvTitle;
            Intrinsics.checkNotNull(textView, "binding.tvTitle");
            title = textView;
        }

        @Override
        public void bind(SubstackCategory item) {
            // Example: a category titled "Tech" is shown as "# Tech".
            title.setText("# " + item.title);
        }
    }

    public SubstackCategoryAdapter(SharedPreferences prefs) {
        super(false, 0, prefs, 3);
    }

    @Override // app.ui.sheet.BaseAdapter
    public BaseViewHolder<SubstackCategory, DialogBinding> onCreateViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_substack_category, parent, false);
        // The cast assumes the layout root is a MaterialCardView and throws ClassCastException
        // otherwise.
        MaterialCardView card = (MaterialCardView) view;
        // findChildViewById searches the inflated card's children for tv_title.
        TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
        // A missing title view fails at once with the resource name in the message, not later
        // inside bind.
        if (titleView == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tv_title));
            throw new NullPointerException(message);
        }
        // The card fills two of DialogBinding's constructor slots and the title view the third.
        DialogBinding binding = new DialogBinding(card, card, titleView);
        CategoryViewHolder viewHolder = new CategoryViewHolder(binding);
        card.setOnClickListener(v -> {
            // The position is read at tap time because a holder is reused for different rows.
            // RecyclerView reports NO_POSITION while the row's item is being removed or the list
            // is being recomputed, and such taps are dropped.
            int position = viewHolder.getBindingAdapterPosition();
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                clicks.accept(getItem(position));
            }
        });
        return viewHolder;
    }
}
