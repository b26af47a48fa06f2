/*
 * RecyclerView adapter that shows each FeedListItem.Feed as a row with its name, description, URL
 * and icon. createHolder inflates the row, looks up its four child views and wraps them in a
 * TopItemBinding. ViewHolder caches those views and fills them in bind. The icon is loaded with
 * Glide, and an oval drawable with the feed's initials stands in while loading and on error.
 */
package feature.feedlist;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.TopItemBinding;
import app.observers.GlideExtensions;
import app.ui.AvatarColors;
import app.ui.ViewUtilsKt;
import app.ui.sheet.BindingListAdapter;
import app.ui.sheet.BindingViewHolder;
import app.widget.configuration.FeedListItem;

import com.dradedex.plenary.R;

import app.util.k_2;

import feature.view.widgets.TextShapeDrawable;

public final class FeedListAdapter extends BindingListAdapter<FeedListItem.Feed, TopItemBinding, FeedListAdapter.ViewHolder> {
    @Override
    public BindingViewHolder<FeedListItem.Feed, TopItemBinding> createHolder(ViewGroup parent, LayoutInflater inflater) {
        // Inflates with the parent's context and not attached to the parent, because the
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_list_dialog, parent, false);
        // id always holds the view being looked up, so on failure it names the first missing one.
        // For example, if tv_description is absent, id is tv_description when the code reaches the
        // throw.
        int id = R.id.iv_icon;
        ImageView ivIcon = (ImageView) k_2.f(view, R.id.iv_icon);
        if (ivIcon != null) {
            id = R.id.tv_description;
            TextView tvDescription = (TextView) k_2.f(view, R.id.tv_description);
            if (tvDescription != null) {
                id = R.id.tv_feed_name;
                TextView tvFeedName = (TextView) k_2.f(view, R.id.tv_feed_name);
                if (tvFeedName != null) {
                    id = R.id.tv_url;
                    TextView tvUrl = (TextView) k_2.f(view, R.id.tv_url);
                    if (tvUrl != null) {
                        // The row root must be a ConstraintLayout, or this cast throws.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        TopItemBinding binding = new TopItemBinding(layout, ivIcon, tvDescription, tvFeedName, tvUrl, 0);
                        return new FeedListAdapter.ViewHolder(binding);
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FeedListAdapter(SharedPreferences prefs) {
        super(false, 0, prefs, 3);
    }

    /**
     * The four views are copied from the binding once, so bind does no lookups.
     */
    public final class ViewHolder extends BindingViewHolder<FeedListItem.Feed, TopItemBinding> {
        public final TextView descriptionView;
        public final TextView feedNameView;
        public final ImageView iconView;
        public final TextView urlView;

        @Override
        public void bind(FeedListItem.Feed item) {
            TextShapeDrawable.TextShapeBuilder builder = TextShapeDrawable.newBuilder(this.iconView.getContext());
            String initials = ViewUtilsKt.getInitials(item.getName());
            int color = AvatarColors.colorFor(item.getId());
            // The initials come from the feed name and the colour from its id. The resulting oval
            // is passed to applyDrawable and also set as Glide's error image, so a failed or empty
            // icon URL still shows the avatar.
            TextShapeDrawable drawableOval = ((TextShapeDrawable.TextShapeBuilder) builder).buildOval(initials, color);
            this.feedNameView.setText(item.getName());
            this.descriptionView.setText(item.getDescription());
            this.urlView.setText(item.getUrl());
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) GlideExtensions.applyDrawable(
                    com.bumptech.glide.c_2.f(this.iconView).load(item.getIconUrl()), drawableOval)).error(drawableOval))
                    .into(this.iconView);
        }

        public ViewHolder(TopItemBinding binding) {
            super(binding);
            // binding.title holds the feed name view.
            this.feedNameView = binding.title;
            this.iconView = binding.icon;
            this.descriptionView = binding.description;
            this.urlView = binding.url;
        }
    }
}
