/*
 * Shows a mixed list of feeds and categories to choose from when configuring a widget, with a
 * separate row layout and holder for each kind. ListAdapter diffs each submitted list through
 * FeedDiffCallback. getItemViewType maps each item's class to a view type, onCreateViewHolder
 * picks the layout for that type, and onBindViewHolder fills the holder from the item. Each row's
 * click listener receives its holder and this adapter.
 */
package app.widget.configuration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityWebViewBinding
import app.binding.DialogBinding
import app.ui.AvatarColors
import app.ui.getInitials
import app.ui.sheet.FeedDiffCallback
import com.bumptech.glide.RequestManager
import com.dradedex.plenary.R
import feature.view.widgets.TextShapeDrawable
import com.bumptech.glide.request.RequestOptions as h_2
import managetags.ui.ManageTagsClickListener

class FeedListAdapter(private val requestManager: RequestManager) : ListAdapter<
        FeedListItem,
        RecyclerView.ViewHolder>(FeedDiffCallback()) {

    /**
     * One instance backs all three fields: mutableSelection is the same object, and selection is
     * built from it once, at construction.
     */
    val _mutableSelection = s9.c_2<FeedListItem>()
    /** The selection relay, under the name that the rows' click listener (Java) reads. */
    @JvmField
    val mutableSelection: s9.c_2<FeedListItem> = _mutableSelection
    @JvmField
    val selection: ve.l_2<FeedListItem> = if_.r_2(
        _mutableSelection
    )

    /**
     * Feeds get type 0 and categories get type 1. The when needs no else branch because
     * FeedListItem is sealed with exactly these two subclasses.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is FeedListItem.Feed -> VIEW_TYPE
        is FeedListItem.Category -> 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        when (viewType) {
            VIEW_TYPE -> {
                // attachToRoot is false because RecyclerView adds the row view itself. parent is
                // passed only so the row's layout params are resolved against it.
                val binding =
                    ActivityWebViewBinding.bind(
                        layoutInflater.inflate(
                            R.layout
                                .item_widget_config_feed, parent, false
                        )
                    )
                return FeedViewHolder(binding)
            }
            1 -> {
                val binding =
                    DialogBinding.bind(
                        layoutInflater.inflate(
                            R.layout
                                .item_widget_config_category, parent, false
                        )
                    )
                return CategoryViewHolder(binding)
            }
            else -> {
                // getItemViewType returns only 0 or 1, so any other value reaching here is
                // rejected outright.
                throw IllegalArgumentException("Invalid view type $viewType")
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        if (holder is FeedViewHolder) {
            // The cast relies on getItemViewType and onCreateViewHolder pairing Feed items with
            // FeedViewHolder. A mismatch would throw ClassCastException.
            item as FeedListItem.Feed
            holder.nameView.text = item.name
            holder.selectedIcon.visibility = if (item.isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A null or blank description hides its line with GONE, so such rows take no extra
            // height.
            holder.descriptionView.visibility =
                if (item.description.isNullOrBlank()) View.GONE else View.VISIBLE
            holder.descriptionView.text = item.description
            holder.urlView.text = item.url
            // The initials avatar, with its colour chosen from the feed id, is both the
            // placeholder while the icon loads and the error image. A failed or null icon URL
            // therefore still shows a badge.
            val drawable =
                TextShapeDrawable
                    .newBuilder(holder.iconView.context).buildOval(
                        getInitials(item.name), AvatarColors.colorFor(item.id)
                    )
            // Glide crops the loaded icon to a circle, matching the oval avatar it replaces.
            requestManager.load(item.iconUrl)
                .placeholder(drawable)
                .error(drawable)
                .apply(
                    h_2
                        .circleCropTransform()
                ).into(holder.iconView)
        } else if (holder is CategoryViewHolder) {
            item as FeedListItem.Category
            holder.nameView.text = item.name
            holder.selectedIcon.visibility = if (item.isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    inner class FeedViewHolder(binding: ActivityWebViewBinding) : RecyclerView.ViewHolder(binding.root) {

        val nameView = binding.tvFeedName
        val selectedIcon = binding.ivSelected
        val iconView = binding.ivIcon
        val urlView = binding.tvUrl
        val descriptionView = binding.tvDescription

        /**
         * The listener is attached once, when the holder is created, not on each bind, so a
         * recycled holder keeps the same listener.
         */
        init {
            binding.root.setOnClickListener(ManageTagsClickListener(this,
                this@FeedListAdapter))
        }
    }

    inner class CategoryViewHolder(binding: DialogBinding) : RecyclerView.ViewHolder(
        binding.constraintLayout
    ) {

        val nameView = binding.third
        val selectedIcon = binding.second as View

        init {
            binding.constraintLayout.setOnClickListener(ManageTagsClickListener(this,
                this@FeedListAdapter))
        }
    }

    companion object {
        /**
         * Only the feed type has a constant. The category type is the literal 1, written both in
         * getItemViewType and in onCreateViewHolder.
         */
        private const val VIEW_TYPE = 0
    }
}
