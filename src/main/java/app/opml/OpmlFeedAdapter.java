/*
 * Shows parsed OPML categories in an expandable RecyclerView list, with each Category as a group
 * header and each of its feeds as a child row. Tapping a feed row flips that Feed's subscribed
 * flag inside the held list and rebinds the row, so the list itself records which feeds are
 * picked. The save step later reads this same list back from the adapter. All groups start
 * expanded.
 */
package app.opml;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;

import com.dradedex.plenary.R;

import expandable.ExpandableAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OpmlFeedAdapter extends ExpandableAdapter implements app.click.HolderClickHandler {
    /**
     * Stored as given, not copied, so each toggle mutates Feed objects the caller also sees.
     */
    public final List<Category> categories;

    public OpmlFeedAdapter(List<Category> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.categories = categories;
    }

    /** A feed's row tapped (its ClickDispatcher): the feed is picked for import, or left out. */
    @Override
    public void onHolderClick(RecyclerView.ViewHolder holder) {
        // RecyclerView reports NO_POSITION for a holder whose position is not known, such as
        // during removal or a pending layout, so such taps are ignored instead of indexing with
        // -1.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            // Maps the flat adapter position to a category index and a feed index inside it, using
            // the ExpandableAdapter helpers.
            Feed feed = this.categories.get(getGroupPosition(position)).feeds.get(getChildPosition(position));
            feed.subscribed = !feed.subscribed;
            // Rebinding runs onBindChildViewHolder again, so the icon and its description follow
            // the new flag.
            notifyItemChanged(position);
        }
    }

    @Override
    public int getGroupCount() {
        return this.categories.size();
    }


    @Override
    public int getChildCount(int groupPosition) {
        return this.categories.get(groupPosition).feeds.size();
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int relativeChildIndex) {
        FeedViewHolder viewHolder = (FeedViewHolder) holder;
        // relativeChildIndex is the feed's index within its category, not the flat list position.
        Feed feed = this.categories.get(groupPosition).feeds.get(relativeChildIndex);
        Intrinsics.checkNotNullParameter(feed, "feed");
        viewHolder.name.setText(feed.name);
        // The icon shows the current state and the description names what a tap will do. A picked
        // feed gets a check with an unsubscribe description, and an unpicked one gets an add icon
        // with a subscribe description.
        if (feed.subscribed) {
            ViewDescriptions.setDescriptionRes(viewHolder.subscribeIcon, R.string.unsubscribe);
            viewHolder.subscribeIcon.setImageResource(R.drawable.ic_check_circle);
        } else {
            ViewDescriptions.setDescriptionRes(viewHolder.subscribeIcon, R.string.subscribe);
            viewHolder.subscribeIcon.setImageResource(R.drawable.ic_add_circle);
        }
        viewHolder.url.setText(feed.feedUrl);
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        Category category = this.categories.get(groupPosition);
        // Gives expand_less while the group is open and expand_more while it is collapsed.
        final boolean expanded = isGroupExpanded(groupPosition);
        Intrinsics.checkNotNullParameter(category, "categoryAndFeeds");
        viewHolder.name.setText(category.name);
        viewHolder.expandIcon.setImageResource(expanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches holder views itself, while parent is
        // still passed so the row's layout params apply.
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026item_feed, parent, false)");
        return new FeedViewHolder(inflate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_header, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026      false\n            )");
        return new CategoryViewHolder(inflate);
    }

    @Override
    public boolean isExpandedByDefault() {
        // Every category opens expanded, so all parsed feeds are visible without tapping headers.
        return true;
    }

    /**
     * Header row with the category name and the arrow that reflects expansion.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView expandIcon;

        public CategoryViewHolder(View view) {
            super(view);

            TextView tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
            Intrinsics.checkNotNullExpressionValue(tvCategoryName, "view.tvCategoryName");
            this.name = tvCategoryName;
            ImageView imageView = (ImageView) view.findViewById(R.id.ivExpanded);
            Intrinsics.checkNotNullExpressionValue(imageView, "view.ivExpanded");
            this.expandIcon = imageView;
        }
    }

    /**
     * Reuses the general feed row layout for import. Only the name, the URL and the right-hand
     * subscribe icon stay visible, and each other view looked up here is set to GONE.
     */
    public final class FeedViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType;

        public final ImageView subscribeIcon;

        public final TextView name;
        public final TextView url;

        static {
            viewType = 0;
        }

        public FeedViewHolder(View view) {
            super(view);

            ImageView switchFeed = (ImageView) view.findViewById(R.id.switchFeed);
            Intrinsics.checkNotNullExpressionValue(switchFeed, "view.switchFeed");

            ImageView switchRight = (ImageView) view.findViewById(R.id.switchFeedRight);
            Intrinsics.checkNotNullExpressionValue(switchRight, "view.switchFeedRight");
            this.subscribeIcon = switchRight;

            TextView tvFeedName = (TextView) view.findViewById(R.id.tvFeedName);
            Intrinsics.checkNotNullExpressionValue(tvFeedName, "view.tvFeedName");
            this.name = tvFeedName;

            TextView tvUrl = (TextView) view.findViewById(R.id.tvUrl);
            Intrinsics.checkNotNullExpressionValue(tvUrl, "view.tvUrl");
            this.url = tvUrl;

            TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            Intrinsics.checkNotNullExpressionValue(tvDescription, "view.tvDescription");

            ImageView ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            Intrinsics.checkNotNullExpressionValue(ivIcon, "view.ivIcon");

            ImageView ivNotifEnabled = (ImageView) view.findViewById(R.id.ivNotifEnabled);
            Intrinsics.checkNotNullExpressionValue(ivNotifEnabled, "view.ivNotifEnabled");

            ImageView ivEdit = (ImageButton) view.findViewById(R.id.ivEdit);
            Intrinsics.checkNotNullExpressionValue(ivEdit, "view.ivEdit");

            ImageView ivPodcast = (ImageView) view.findViewById(R.id.ivPodcast);
            Intrinsics.checkNotNullExpressionValue(ivPodcast, "view.ivPodcast");

            ivIcon.setVisibility(View.GONE);
            switchFeed.setVisibility(View.GONE);

            subscribeIcon.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.GONE);
            ivNotifEnabled.setVisibility(View.GONE);
            tvDescription.setVisibility(View.GONE);

            // The whole row is clickable, and the ClickDispatcher gets this holder plus the outer
            // adapter, which receives the tap as its HolderClickHandler.
            view.setOnClickListener(new ClickDispatcher(this, OpmlFeedAdapter.this));
            ivPodcast.setVisibility(View.GONE);
        }
    }
}
