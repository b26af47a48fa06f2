/*
 * Adapter for rows of recommended feeds. Each row shows the feed's icon, loaded through Glide with
 * an initials placeholder, plus its name, URL, optional description and a subscribe/unsubscribe
 * icon. Row taps go to a ClickListener. Preview-link taps go through a ClickDispatcher to
 * onHolderClick, which maps the holder back to its feed via the current list and pushes it into
 * previewClicks. The view holder sets which child views are visible once, at creation; bind
 * refreshes the per-feed content.
 */
package app.belberia;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dradedex.mrga.store.entities.SourceType;
import com.dradedex.plenary.R;

import app.click.ClickDispatcher;
import app.observers.GlideHelper;
import app.opml.ViewDescriptions;
import app.saved.list.ClickListener;
import app.ui.AvatarColors;
import app.ui.ViewUtilsKt;
import app.ui.sheet.BaseAdapter;
import app.ui.sheet.BaseViewHolder;
import categories.CategoryAndFeeds;
import feature.view.widgets.TextShapeDrawable;
import com.jakewharton.rxrelay3.PublishRelay;
import runtime.Intrinsics;
import text.StringExtensions;

public final class BelbeRiaAdapter extends BaseAdapter<CategoryAndFeeds.CategoryFeed, BelbeRiaAdapter.RecommendedFeedViewHolder> implements app.click.HolderClickHandler {
    public final PublishRelay<CategoryAndFeeds.CategoryFeed> clicks = PublishRelay.create();
    /** The feeds whose preview link was clicked. */
    public final PublishRelay<CategoryAndFeeds.CategoryFeed> previewClicks = PublishRelay.create();

    /** A click on a row's preview link (the ClickDispatcher of the row's tvPreview). */
    @Override
    public void onHolderClick(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        // The position is read at click time. It is NO_POSITION (-1) while the item is removed or
        // pending an update, and such clicks are dropped.
        int position = holder.getBindingAdapterPosition();
        if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            previewClicks.accept(getCurrentList().get(position));
        }
    }

    public BelbeRiaAdapter(SharedPreferences sharedPreferences) {
        super(R.layout.item_feed, true, R.anim.item_animation_fall_down, sharedPreferences);
    }
    @Override
    public BaseViewHolder<CategoryAndFeeds.CategoryFeed> createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new RecommendedFeedViewHolder(view);
    }

    public final class RecommendedFeedViewHolder extends BaseViewHolder {
        /** The adapter of the row (its clicks and list). */
        public BelbeRiaAdapter getAdapter() {
            return BelbeRiaAdapter.this;
        }
                public static final int ITEM_TYPE = 0;
    
public final ImageView podcastIcon;
public final TextView nameView;
public final TextView urlView;
public final ImageView iconView;
public final TextView descriptionView;
public final View dividerView;
public final ImageView switchRightView;
/**
 * Finds every child view once. Views whose visibility never varies per feed are set up only here;
 * the ones bind changes are kept as fields.
 */
public RecommendedFeedViewHolder(View view) {
   super(view);
   ImageView switchFeed = (ImageView)view.findViewById(R.id.switchFeed);
        Intrinsics.checkNotNullExpressionValue(switchFeed, "view.switchFeed");
        ImageView podcast = (ImageView)view.findViewById(R.id.ivPodcast);
        Intrinsics.checkNotNullExpressionValue(podcast, "view.ivPodcast");
        podcastIcon = podcast;
        TextView name = (TextView)view.findViewById( R.id.tvFeedName);
        Intrinsics.checkNotNullExpressionValue(name, "view.tvFeedName");
        nameView = name;
        TextView url = (TextView)view.findViewById(R.id.tvUrl);
        Intrinsics.checkNotNullExpressionValue(url, "view.tvUrl");
        urlView = url;
        ImageView icon = (ImageView)view.findViewById(R.id.ivIcon);
        Intrinsics.checkNotNullExpressionValue(icon, "view.ivIcon");
        iconView = icon;
        ImageButton ivEdit = (ImageButton)view.findViewById(R.id.ivEdit);
        Intrinsics.checkNotNullExpressionValue(ivEdit, "view.ivEdit");
        TextView description = (TextView)view.findViewById(R.id.tvDescription);
        Intrinsics.checkNotNullExpressionValue(description, "view.tvDescription");
        descriptionView = description;
        View divider = view.findViewById(R.id.divider);
        Intrinsics.checkNotNullExpressionValue(divider, "view.divider");
        dividerView = divider;
        TextView tvPreview = (TextView)view.findViewById(R.id.tvPreview);
        Intrinsics.checkNotNullExpressionValue(tvPreview, "view.tvPreview");
        ImageView ivNotifEnabled = (ImageView)view.findViewById(R.id.ivNotifEnabled);
        Intrinsics.checkNotNullExpressionValue(ivNotifEnabled, "view.ivNotifEnabled");
        ImageView switchFeedRight = (ImageView)view.findViewById(R.id.switchFeedRight);
        Intrinsics.checkNotNullExpressionValue(switchFeedRight, "view.switchFeedRight");
    switchRightView = switchFeedRight;
    // 8 and 0 are View.GONE and View.VISIBLE. The edit button, left switch and notification icon
    // are removed, while the preview link and right switch are shown.
    ivEdit.setVisibility(8);
    view.setOnClickListener(new ClickListener(this));
    tvPreview.setVisibility(0);
    // Passing the adapter lets the dispatcher report preview taps on this holder back to
    // onHolderClick.
    tvPreview.setOnClickListener(new ClickDispatcher(this, BelbeRiaAdapter.this));
    switchFeed.setVisibility(8);
    switchRightView.setVisibility(0);
    ivNotifEnabled.setVisibility(8);
}

@Override
public void bind(Object o) {
    CategoryAndFeeds.CategoryFeed feed = (CategoryAndFeeds.CategoryFeed) o;
    Intrinsics.checkNotNullParameter(feed, "feed");
    // The placeholder draws the feed name's initials on a color derived from the feed id, so a
    // feed keeps the same color across binds.
    TextShapeDrawable.ShapeBuilder shapeBuilder = TextShapeDrawable.builder(iconView.getContext());
    String initials = ViewUtilsKt.initials(feed.name);
    int color = AvatarColors.colorFor(feed.id);
    TextShapeDrawable placeholder = ((TextShapeDrawable.Builder) shapeBuilder).build(initials, color);
    ((RequestBuilder) ((RequestBuilder) GlideHelper.withPlaceholder(Glide.with(iconView).load(feed.iconUrl), placeholder)).error(placeholder))
            .into(iconView);
    nameView.setText(feed.name);
    ImageView switchView;
    int drawableRes;
    // Both branches update the right-hand switch. Subscribed feeds get a check icon described as
    // unsubscribe; the others get an add icon described as subscribe.
    if (feed.subscribed) {
        ViewDescriptions.setDescription(switchRightView, R.string.unsubscribe);
        switchView = switchRightView;
        drawableRes = R.drawable.ic_check_circle;
    } else {
        ViewDescriptions.setDescription(switchRightView, R.string.subscribe);
        switchView = switchRightView;
        drawableRes = R.drawable.ic_add_circle;
    }
    switchView.setImageResource(drawableRes);
    urlView.setText(feed.url);
    String feedDescription = feed.description;
    // Null or blank descriptions hide the view. Otherwise it is made visible again, because a
    // recycled holder may still carry GONE from an earlier feed.
    if (feedDescription == null || StringExtensions.isBlank(feedDescription)) {
        descriptionView.setVisibility(8);
    } else {
        descriptionView.setVisibility(0);
        descriptionView.setText(feed.description);
    }
    // The divider is hidden below the last item.
    dividerView.setVisibility(getBindingAdapterPosition() != BelbeRiaAdapter.this.getItemCount() - 1 ? 0 : 8);
    // The podcast badge shows only for feeds of type Podcast.
    podcastIcon.setVisibility(feed.feedType == SourceType.Podcast ? 0 : 8);
}

}
}
