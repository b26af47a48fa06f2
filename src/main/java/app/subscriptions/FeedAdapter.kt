/*
 * Binds a two-level expandable list in which each category is a group row and each of its feeds is
 * a child row, all read from the mutable categories list. Feed rows show an initials avatar, name,
 * URL, optional description, icons for notifications and podcasts, an edit button, and a toggle
 * that reflects subscription state. toggleFeed flips a feed's subscribed flag in place, rebinds
 * that row and publishes a CheckEvent. Replace categories and notify the adapter together, because
 * counts and bindings index into the list directly.
 */
package app.subscriptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.opml.ViewDescriptions
import app.ui.AvatarColors
import app.ui.initials
import categories.CategoryAndFeeds
import com.bumptech.glide.Glide
import com.dradedex.mrga.store.entities.SourceType
import com.dradedex.plenary.R
import expandable.ExpandableAdapter
import feature.view.widgets.TextShapeDrawable
import s9.c_2
import ye.b_2

/**
 * Expandable list of subscription categories and their feeds.
 */
class FeedAdapter : ExpandableAdapter() {

    val spareState = b_2(0)
    @JvmField
    var categories: List<CategoryAndFeeds> = listOf()
    @JvmField
    val events = c_2<FeedEvent>()

    override fun isGrouped(): Boolean {
        return true
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feed, parent, false)
        return FeedViewHolder(v)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v1 = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_header, parent, false)
        return CategoryViewHolder(v1)
    }

    override fun getGroupCount(): Int {
        return categories.size
    }

    override fun getChildCount(group: Int): Int {
        return categories[group].feeds.size
    }

    override fun bindChild(holder: RecyclerView.ViewHolder, group: Int, child: Int) {
        holder as FeedViewHolder
        val feed = categories[group].feeds[child]

        // This drawable is built on every bind and serves as both the Glide placeholder and the
        // error image. A feed with a missing or failing icon URL therefore shows an oval with its
        // initials, coloured from its id.
        val d = TextShapeDrawable.newBuilder(holder.icon.context).buildOval(feed.name.initials, AvatarColors.colorFor(feed.id))

        holder.notifIcon.visibility = if (feed.hasNotifications) View.VISIBLE else View.GONE

        // The edit button is hidden only when the feed is editable-only-when-subscribed and
        // currently unsubscribed. Every other combination shows it.
        holder.editButton.visibility =
            if (feed.editableOnlyWhenSubscribed && !feed.subscribed) View.GONE else View.VISIBLE

        Glide.with(holder.icon)
            .load(feed.iconUrl)
            .placeholder(d)
            .error(d)
            .into(holder.icon)

        holder.feedName.text = feed.name

        // The content description names the action a tap would take, so a subscribed feed's toggle
        // reads as unsubscribe.
        if (feed.subscribed) {
            ViewDescriptions.setDescriptionRes(holder.toggle, R.string.unsubscribe)
            holder.toggle.setImageResource(R.drawable.ic_check_circle)
        } else {
            ViewDescriptions.setDescriptionRes(holder.toggle, R.string.subscribe)
            holder.toggle.setImageResource(R.drawable.ic_add_circle)
        }

        holder.url.text = feed.url
        // Null, empty or whitespace-only descriptions hide the view. The VISIBLE branch undoes a
        // GONE left on a recycled holder.
        if (feed.description.isNullOrBlank()) {
            holder.description.visibility = View.GONE
        } else {
            holder.description.visibility = View.VISIBLE
            holder.description.text = feed.description
        }

        holder.podcastIcon.visibility = if (feed.type == SourceType.Podcast)  View.VISIBLE else View.GONE
    }

    override fun bindGroup(holder: RecyclerView.ViewHolder, group: Int) {
        holder as CategoryViewHolder
        val category = categories[group]
        // Expansion state comes from the base adapter. An open group shows the expand-less arrow
        // and a closed group shows expand-more.
        val isExpanded = isGroupExpanded(group)
        holder.title.text = category.name

        holder.expandIcon.setImageResource(if (isExpanded) R.drawable.ic_expand_less else R.drawable.ic_expand_more)
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(R.id.tvCategoryName)!!
        val expandIcon = itemView.findViewById<ImageView>(R.id.ivExpanded)!!
    }

    inner class FeedViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val toggle = itemView.findViewById<ImageView>(R.id.switchFeed)!!
        val feedName = itemView.findViewById<TextView>(R.id.tvFeedName)!!
        val url = itemView.findViewById<TextView>(R.id.tvUrl)!!
        val icon = itemView.findViewById<ImageView>(R.id.ivIcon)!!
        val editButton: ImageView = itemView.findViewById<ImageButton>(R.id.ivEdit)!!
        val description = itemView.findViewById<TextView>(R.id.tvDescription)!!
        val notifIcon = itemView.findViewById<ImageView>(R.id.ivNotifEnabled)!!
        val podcastIcon = itemView.findViewById<ImageView>(R.id.ivPodcast)!!

        init {
            // The preview label and the right-side switch are hidden on every feed row, which
            // leaves the left toggle as the only subscription control.
            val preview = itemView.findViewById<TextView>(R.id.tvPreview)
            val previewSwitch = itemView.findViewById<ImageView>(R.id.switchFeedRight)

            // Listeners are attached once, when the holder is created rather than in bindChild,
            // and each receives this holder instead of a fixed position.
            editButton.setOnClickListener(FeedClickListener(this, this@FeedAdapter, 0))
            itemView.setOnClickListener(FeedClickListener(this, this@FeedAdapter, 1))
            toggle.setOnClickListener(CategoryClickListener(this, 0))
            icon.setOnClickListener(CategoryClickListener(this, 1))

            preview.visibility = View.GONE
            previewSwitch.visibility = View.GONE
            toggle.visibility = View.VISIBLE
        }

        /**
         * Resolves the adapter position to a group and child through itemPositions, then mutates
         * the shared feed object in place. It rebinds only that row before emitting the
         * CheckEvent. The position must belong to a child row.
         */
        fun toggleFeed(position: Int) {
            val category = categories[itemPositions[position].groupPosition]
            val feed = category.feeds[itemPositions[position].childPosition]

            feed.subscribed = !feed.subscribed

            notifyItemChanged(position)
            events.accept(FeedEvent.CheckEvent(feed, category))
        }
    }

    /**
     * Values passed to events. Only CheckEvent is created in the code here.
     */
    sealed class FeedEvent {
        data class CheckEvent(val feed: CategoryAndFeeds.CategoryFeed, val category: CategoryAndFeeds): FeedEvent()

        data class ViewEvent(val feed: CategoryAndFeeds.CategoryFeed): FeedEvent()

        data class EditEvent(val feed: CategoryAndFeeds.CategoryFeed): FeedEvent()
    }
}
