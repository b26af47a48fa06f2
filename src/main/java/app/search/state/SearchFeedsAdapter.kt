/*
 * Shows a mixed list of search results, in which each handled item class maps to a fixed view-type
 * code and its own ViewHolder. getItemViewType picks the code, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the item back to its class to fill the row. Most
 * clickable rows send clicks through ClickDispatcher back to this adapter, whose onHolderClick
 * pushes the row's current item into itemClicks. Feed rows use ClickListener instead, and the
 * search-online row uses LegalLinkClickListener. isPremium is read only while binding, so changing
 * it affects only rows bound after the change.
 */
package app.search.state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TopItemBinding
import app.click.ClickDispatcher
import app.observers.bind
import app.opml.setDescriptionRes
import app.saved.list.ClickListener
import app.ui.AvatarColors
import app.ui.getInitials
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.dradedex.mrga.feature.assistant.list.FeedSource
import com.dradedex.mrga.store.entities.SourceType
import com.dradedex.plenary.R
import events.FileQueue
import feature.view.widgets.TextShapeDrawable
import headers.HeaderLookup
import headers.ItemsProvider

class SearchFeedsAdapter(
    var isPremium: Boolean
) : ListAdapter<FeedEvent, RecyclerView.ViewHolder>(ResultDiffCallback()), HeaderLookup, ItemsProvider, app.click.HolderClickHandler {

    /** A click on a row (its ClickDispatcher): the row's result goes to [itemClicks]. */
    override fun onHolderClick(holder: RecyclerView.ViewHolder) {
        // bindingAdapterPosition is NO_POSITION while a row is being removed or before a pending
        // update is laid out. The guard keeps getItem from being called with -1, so such a click
        // is dropped.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            itemClicks.accept(getItem(position))
        }
    }

    @JvmField
    val itemClicks = FileQueue<FeedEvent>()
    @JvmField
    val queryEvents = FileQueue<String>()

    /**
     * Each branch casts getItem(position) to the class that getItemViewType mapped to that
     * holder's type. The casts hold only while the two when blocks and onCreateViewHolder stay in
     * step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val feedEvent = getItem(position) as Header
                holder.title.setText(feedEvent.title)
            }
            is FeedViewHolder -> {
                val feed = (getItem(position) as DefaultFeeds).feed
                holder.name.text = feed.name
                holder.url.text = feed.url
                holder.description.text = feed.description
                // Both branches set the description and the image, because a recycled holder keeps
                // whatever the previous feed left on it.
                holder.switchIcon.run {
                    if (feed.isSubscribed) {
                        setDescriptionRes(R.string.unsubscribe)
                        setImageResource(R.drawable.ic_check_circle)
                    } else {
                        setDescriptionRes(R.string.subscribe)
                        setImageResource(R.drawable.ic_add_circle)
                    }
                }


                // The placeholder is an oval showing the feed name's initials, coloured by
                // feed.id, so the same feed always gets the same colour. It is used as Glide's
                // placeholder and also handed to the app's bind extension.
                TextShapeDrawable.newBuilder(holder.icon.context)
                    .buildOval(
                        getInitials(feed.name),
                        AvatarColors.colorFor(feed.id)
                    ).let { placeholderDrawable ->
                        Glide.with(holder.icon)
                            .load(feed.iconUrl)
                            .bind(placeholderDrawable)
                            .placeholder(placeholderDrawable)
                            .into(holder.icon)
                    }
                // Visibility is set in both cases so that a recycled row does not keep the podcast
                // badge from another feed.
                holder.podcastIcon.visibility =
                    if (feed.sourceType == SourceType.Podcast) View.VISIBLE else View.GONE
            }
            is CountrySourceViewHolder -> {
                val item = (getItem(position) as CountrySources).countrySource

                holder.name.text = item.name
                // A blank url, whether empty or whitespace only, falls back to fallbackUrl. For
                // example, " " shows fallbackUrl, while "a.com" shows "a.com".
                holder.url.text = item.url.takeIf { it.isNotBlank() } ?: item.fallbackUrl
                holder.domain.text = item.domain
                // Country sources are coloured by name.hashCode(), so two sources with the same
                // name share a colour.
                TextShapeDrawable.newBuilder(holder.itemView.context)
                    .buildOval(
                        getInitials(item.name),
                        AvatarColors.colorFor(item.name.hashCode())
                    ).let { placeholderDrawable ->
                        Glide.with(holder.icon)
                            .load(item.iconUrl)
                            .bind(placeholderDrawable)
                            .placeholder(placeholderDrawable)
                            .into(holder.icon)
                    }
                // The action icon is chosen from isSubscribed(): true shows ic_add, false shows
                // ic_arrow_forward.
                holder.actionIcon.setImageResource(
                    if (item.isSubscribed())
                        R.drawable.ic_add
                    else
                        R.drawable.ic_arrow_forward
                )
            }
            is CategoryViewHolder -> {
                val item = (getItem(position) as CategoryResults)
                holder.name.text = item.name
            }
            is ProgressViewHolder -> {
                // No Op
            }
            is SearchOnlineViewHolder -> {
                // Currently no op
            }
            is NoResultsViewHolder -> {
                val item = (getItem(position) as NoResults)
                holder.message.setText(item.msg)
            }
            is AssistantViewHolder -> {
                val news = (getItem(position) as AssistantResult)
                val site = news.popularSite

                // A site is dimmed and locked only when it requires premium and isPremium is
                // false. For example, requiresPremium true with isPremium false gives alpha 0.6
                // and a visible lock, while isPremium true gives alpha 1 and no lock. Both
                // branches reset alpha and lock, because the holder is recycled.
                if (site.requiresPremium() && !isPremium) {
                    holder.icon.alpha = 0.6f
                    holder.lockIcon.visibility = View.VISIBLE
                } else {
                    holder.icon.alpha = 1f
                    holder.lockIcon.visibility = View.GONE
                }

                // GOOGLE_NEWS swaps the icon for the news container. Every other site shows its
                // own icon, with the site's name as content description. The lock state set above
                // applies in either case.
                if (site == FeedSource.GOOGLE_NEWS) {
                    holder.newsContainer.visibility = View.VISIBLE
                    holder.icon.visibility = View.GONE
                } else {
                    holder.newsContainer.visibility = View.GONE
                    holder.icon.visibility = View.VISIBLE
                    holder.icon.contentDescription = site.name
                    holder.icon.setImageResource(site.iconRes())
                }
            }
            is OnlineResultViewHolder -> {
                val feed = (getItem(position) as OnlineResults).onlineSearchSingleResult
                holder.name.text = feed.title
                // host and description are optional. A null value hides its view, and a non-null
                // value shows it again, because a recycled row may have hidden it earlier.
                if (feed.host != null) {
                    holder.domain.visibility = View.VISIBLE
                    holder.domain.text = feed.host
                } else {
                    holder.domain.visibility = View.GONE
                }
                holder.url.text = feed.strippedFeedId
                if (feed.description != null) {
                    holder.description.visibility = View.VISIBLE
                    holder.description.text = feed.description
                } else {
                    holder.description.visibility = View.GONE
                }

                // A null title gives empty initials, and, on the next call, the colour key 0. So
                // every untitled result gets the same colour.
                val initials = feed.title?.let { getInitials(it) }.orEmpty()

                TextShapeDrawable.newBuilder(holder.itemView.context)
                    .buildOval(
                        initials,
                        AvatarColors.colorFor(feed.title?.hashCode() ?: 0)
                    ).let { placeholderDrawable ->
                        Glide.with(holder.icon)
                            .load(feed.iconUrl)
                            .bind(placeholderDrawable)
                            .placeholder(placeholderDrawable)
                            .into(holder.icon)
                    }
            }

            is NewsletterViewHolder -> {
                val item = (getItem(position) as NewsLetterSources)
                // Newsletter and subreddit icons are cropped to circles and have no placeholder,
                // unlike the other rows.
                Glide.with(holder.icon)
                    .load(item.substackNewsletter.iconUrl)
                    .circleCrop()
                    .into(holder.icon)
                holder.description.text = item.substackNewsletter.description
                holder.url.text = item.substackNewsletter.url
                holder.title.text = item.substackNewsletter.title

            }
            is RedditViewHolder -> {
                val item = (getItem(position) as RedditSources)
                Glide.with(holder.icon)
                    .load(item.redditFeed.iconUrl)
                    .circleCrop()
                    .into(holder.icon)
                holder.description.text = item.redditFeed.description
                holder.url.text = item.redditFeed.url
                holder.title.text = item.redditFeed.title
            }
        }
    }

    /**
     * The viewType codes here must match those returned by getItemViewType. Any other code throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> HeaderViewHolder(inflater.inflate(R.layout.item_search_feed_header, parent, false))
            2 -> CountrySourceViewHolder(
                inflater.inflate(R.layout.item_country_source, parent, false)
            )
            3 -> CategoryViewHolder(inflater.inflate(R.layout.item_category_header, parent, false))
            4 -> FeedViewHolder(inflater.inflate(R.layout.item_feed, parent, false))
            5 -> NoResultsViewHolder(
                inflater.inflate(
                    R.layout.item_no_local_results,
                    parent,
                    false
                )
            )
            6 -> SearchOnlineViewHolder(
                inflater.inflate(R.layout.item_search_online, parent, false)
            )
            7 -> AssistantViewHolder(inflater.inflate(R.layout.item_assistant, parent, false))
            8 -> OnlineResultViewHolder(
                inflater.inflate(
                    R.layout.item_feed_online_search_result,
                    parent,
                    false
                )
            )
            9 -> OnlineErrorViewHolder(
                inflater.inflate(
                    R.layout.item_online_result_error,
                    parent,
                    false
                )
            )
            10 -> ProgressViewHolder(inflater.inflate(R.layout.item_progress_bar, parent, false))
            // Newsletter and subreddit rows are built from TopItemBinding factories rather than a
            // raw layout inflate. Their holders read the same binding fields.
            11 -> NewsletterViewHolder(
                TopItemBinding.inflateTopNewsletter(
                    inflater,
                    parent,
                    false
                )
            )
            12 -> RedditViewHolder(
                TopItemBinding.inflateTopSubreddit(inflater, parent, false)
            )
            else -> throw IllegalStateException()
        }
    }

    /**
     * Reports whether a row is a section header, by checking whether the item at that position is
     * a Header.
     */
    override fun isHeader(position: Int): Boolean {
        return getItem(position) is Header
    }

    /**
     * Exposes ListAdapter's currentList, the last list submitted and diffed, as a read-only list.
     */
    override fun getItems(): List<*> = currentList

    override fun getItemViewType(position: Int): Int {
        // Returns the codes 1 to 12 that onCreateViewHolder switches on. An item of any other
        // class throws IllegalStateException, so every new FeedEvent kind needs a branch here, a
        // holder in onCreateViewHolder and a case in onBindViewHolder.
        return when (getItem(position)) {
            is Header -> 1
            is CountrySources -> 2
            is CategoryResults -> 3
            is DefaultFeeds -> 4
            is NoResults -> 5
            is SearchOnline -> 6
            is AssistantResult -> 7
            is OnlineError -> 9
            is OnlineResults -> 8
            is Progress -> 10
            is NewsLetterSources -> 11
            is RedditSources -> 12
            else -> throw IllegalStateException()
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val title: TextView = view.findViewById(R.id.tvHeaderTitle)
    }

    /**
     * The click dispatcher is attached once, when the holder is created. Which item a click refers
     * to is therefore decided at click time by onHolderClick, not at bind time.
     */
    inner class CountrySourceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener(ClickDispatcher(this, this@SearchFeedsAdapter))
        }

        val name: TextView = view.findViewById(R.id.tvName)
        val icon: ImageView = view.findViewById(R.id.ivIcon)
        val url: TextView = view.findViewById(R.id.tvUrl)
        val domain: TextView = view.findViewById(R.id.tv_domain)
        val actionIcon: ImageView = view.findViewById(R.id.ivAction)
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The expand indicator in the shared category layout is hidden once at creation.
            // Nothing in onBindViewHolder shows it again.
            view.findViewById<ImageView>(R.id.ivExpanded).visibility = View.GONE
        }

        val name: TextView = view.findViewById(R.id.tvCategoryName)

    }

    inner class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class FeedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The shared item_feed layout's edit button, notification icon and left-hand switch
            // are hidden at creation. Only switchFeedRight is updated on bind.
            view.findViewById<ImageButton>(R.id.ivEdit).visibility = View.GONE
            view.findViewById<ImageView>(R.id.ivNotifEnabled)
                .visibility = View.GONE

            // ClickListener is given the holder itself, and through the adapter property below it
            // can reach this adapter.
            view.setOnClickListener(ClickListener(this))

            view.findViewById<ImageView>(R.id.switchFeed)
                .visibility = View.GONE
        }

        val name: TextView = view.findViewById(R.id.tvFeedName)
        val url: TextView = view.findViewById(R.id.tvUrl)
        val description: TextView = view.findViewById(R.id.tvDescription)
        val icon: ImageView = view.findViewById(R.id.ivIcon)
        val switchIcon: ImageView = view.findViewById(R.id.switchFeedRight)
        val podcastIcon: ImageView = view.findViewById(R.id.ivPodcast)

        /** The list this row belongs to (its click handler toggles the feed there). */
        val adapter: SearchFeedsAdapter
            get() = this@SearchFeedsAdapter
    }

    inner class NoResultsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val message: TextView = view.findViewById(R.id.tvNoResults)
    }

    inner class SearchOnlineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            val searchButton = view.findViewById<MaterialButton>(R.id.btnSearchOnline)
            val tos = view.findViewById<TextView>(R.id.tvTos)
            val privacyPolicy = view.findViewById<TextView>(R.id.tvPrivacyPolicy)

            // All three views share one listener class and are told apart only by the third
            // argument: 0 for the search button, 1 for the terms view and 2 for the privacy-policy
            // view.
            searchButton.setOnClickListener(LegalLinkClickListener(this, this@SearchFeedsAdapter, 0))
            tos.setOnClickListener(LegalLinkClickListener(this, this@SearchFeedsAdapter, 1))
            privacyPolicy.setOnClickListener(LegalLinkClickListener(this, this@SearchFeedsAdapter, 2))
        }
    }

    inner class AssistantViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener(ClickDispatcher(this, this@SearchFeedsAdapter))
        }

        val icon: ImageView = view.findViewById(R.id.ivIcon)
        val newsContainer: LinearLayout = view.findViewById(R.id.llNews)
        val lockIcon: ImageView = view.findViewById(R.id.ivLocked)
    }

    inner class OnlineErrorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Only the retry text is clickable, not the whole row. Its click reaches
            // onHolderClick, so itemClicks receives the OnlineError item itself.
            view.findViewById<TextView>(R.id.tvRetry)
                .setOnClickListener(
                    ClickDispatcher(this, this@SearchFeedsAdapter)
                )
        }
    }

    inner class OnlineResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvName)
        val icon: ImageView = view.findViewById(R.id.ivIcon)
        val url: TextView = view.findViewById(R.id.tvUrl)
        val domain: TextView = view.findViewById(R.id.tv_domain)
        val description: TextView = view.findViewById(R.id.tvDescription)

        /**
         * The listener is attached after the fields are set. It reads no field, so this order
         * would also work the other way round.
         */
        init {
            view.setOnClickListener(ClickDispatcher(this, this@SearchFeedsAdapter))
        }
    }

    inner class NewsletterViewHolder(binding: TopItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The whole row is clickable, and the click is routed through onHolderClick into
            // itemClicks.
            itemView.setOnClickListener(ClickDispatcher(this, this@SearchFeedsAdapter))
        }

        val icon: ImageView = binding.ivIcon
        val description: TextView = binding.tvDescription
        val title: TextView = binding.tvTitle
        val url: TextView = binding.tvUrl
    }
    inner class RedditViewHolder(binding: TopItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // This is handled the same way as the newsletter row: a click anywhere on the row
            // sends its RedditSources item to itemClicks.
            itemView.setOnClickListener(ClickDispatcher(this, this@SearchFeedsAdapter))
        }

        val icon: ImageView = binding.ivIcon
        val description: TextView = binding.tvDescription
        val title: TextView = binding.tvTitle
        val url: TextView = binding.tvUrl
    }
}
