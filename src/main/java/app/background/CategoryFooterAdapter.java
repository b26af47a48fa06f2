/*
 * Adapts one dismissible footer row for the category list. The row exists while the boolean
 * preference under prefKey is unset, and tapping its dismiss icon sets that preference and removes
 * the row. The icon's ClickDispatcher is built with the holder and this adapter, which implements
 * HolderClickHandler and so receives onHolderClick.
 */
package app.background;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.VideoPlayerBinding;
import app.click.ClickDispatcher;
import com.dradedex.plenary.R;

public final class CategoryFooterAdapter extends RecyclerView.Adapter implements app.click.HolderClickHandler {
    public final String prefKey;
    public final SharedPreferences prefs;

    public CategoryFooterAdapter(SharedPreferences sharedPreferences, String str) {
        this.prefs = sharedPreferences;
        this.prefKey = str;
    }

    /** The footer's dismiss icon (its ClickDispatcher): the flag is set and the footer goes. */
    @Override
    public void onHolderClick(RecyclerView.ViewHolder holder) {
        // apply() updates the in-memory preferences at once, so getItemCount already returns 0
        // when notifyItemRemoved(0) runs. The footer is always position 0 because the count is
        // never more than 1.
        this.prefs.edit().putBoolean(this.prefKey, true).apply();
        notifyItemRemoved(0);
    }

    // The footer is shown until the preference flag is set
    @Override
    public int getItemCount() {
        return this.prefs.getBoolean(this.prefKey, false) ? 0 : 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Every row gets the same constant view type, because the adapter holds at most the one
        // footer row.
        return 1233;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The footer carries no data, so binding only checks the holder for null.
        holder = (FooterViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_manage_footer, parent, false);
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_dismiss);
        // findChildViewById returns null when the inflated layout lacks iv_dismiss, and the
        // exception then names the missing resource.
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.iv_dismiss);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FooterViewHolder(new VideoPlayerBinding((ConstraintLayout) view, imageView));
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;

        public FooterViewHolder(VideoPlayerBinding videoPlayerBinding) {
            super((ConstraintLayout) videoPlayerBinding.rootLayout);
            ImageView imageView = (ImageView) videoPlayerBinding.mediaView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivDismiss");
            imageView.setOnClickListener(new ClickDispatcher(this, CategoryFooterAdapter.this));
        }
    }
}
