/*
 * Shows saved highlights as a list mixing two row kinds: an article header with image, domain and
 * title, and a highlight text row with copy, share and delete buttons. getItemViewType maps each
 * item's subtype to a view type. onCreateViewHolder inflates the matching layout and checks that
 * its required child views exist. onBindViewHolder fills the holder from the current item and from
 * the font size and image style in settings. Taps are not handled here: each holder turns them
 * into an AllHighlightEvent passed to events.
 */
package highlights

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.articles.ArticleViewMapper
import binding.ItemAllHighlightTextBinding
import app.binding.ListBinding
import app.itemprefs.SavedItemViewPrefs
import app.ui.AvatarColors
import app.ui.getInitials

import com.bumptech.glide.Glide
import com.dradedex.plenary.R

import feature.view.widgets.TextShapeDrawable

import j3.h_2

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import s9.b_2

import a3.v_2

class AllHighlightAdapter(val settings: SavedItemViewPrefs) :
    ListAdapter<AllHighlightView, RecyclerView.ViewHolder>(HighlightDiffCallback(0)) {
    /**
     * Every tap in both holders is reported through accept on this object, and nothing in the
     * adapter changes the list in response.
     */
    val events = b_2<AllHighlightEvent>()

    /**
     * Each branch checks its layout's child views in order and stops at the first null. missingId
     * is set just before each lookup, so the exception names the first id that failed. For
     * example, if iv_article is found but tv_domain is not, the message names tv_domain.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_TITLE -> {
                val view = inflater.inflate(R.layout.item_all_highlight_title, parent, false)
                // Remembers the id of the lookup that failed for the error message
                var missingId = R.id.iv_article
                val articleImage = e.k_2.f(view, R.id.iv_article) as ImageView?
                if (articleImage != null) {
                    missingId = R.id.tv_domain
                    val domainView = e.k_2.f(view, R.id.tv_domain) as TextView?
                    if (domainView != null) {
                        missingId = R.id.tv_title
                        val titleView = e.k_2.f(view, R.id.tv_title) as TextView?
                        if (titleView != null) {
                            return TitleViewHolder(
                                ListBinding(view as ConstraintLayout, articleImage, domainView, titleView)
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            VIEW_TYPE_TEXT -> {
                val view = inflater.inflate(R.layout.item_all_highlight_text, parent, false)
                // Remembers the id of the lookup that failed for the error message
                var missingId = R.id.iv_copy
                val copyButton = e.k_2.f(view, R.id.iv_copy) as ImageView?
                if (copyButton != null) {
                    missingId = R.id.iv_delete
                    val deleteButton = e.k_2.f(view, R.id.iv_delete) as ImageView?
                    if (deleteButton != null) {
                        missingId = R.id.iv_share
                        val shareButton = e.k_2.f(view, R.id.iv_share) as ImageView?
                        if (shareButton != null) {
                            missingId = R.id.ll_actions
                            val actions = e.k_2.f(view, R.id.ll_actions) as ConstraintLayout?
                            if (actions != null) {
                                missingId = R.id.tv_highlight
                                val highlightView = e.k_2.f(view, R.id.tv_highlight) as TextView?
                                if (highlightView != null) {
                                    return TextViewHolder(
                                        ItemAllHighlightTextBinding(
                                            view as LinearLayout,
                                            copyButton,
                                            deleteButton,
                                            shareButton,
                                            actions,
                                            highlightView
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }

    /**
     * onBindViewHolder and the click handlers cast items back using this same subtype-to-type
     * pairing, so the two must stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AllHighlightView.HighlightTitle -> VIEW_TYPE_TITLE
            is AllHighlightView.HighlightText -> VIEW_TYPE_TEXT
            else -> throw IllegalArgumentException("Illegal item ${getItem(position)}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            val item = getItem(position) as AllHighlightView.HighlightTitle
            val fontSize = settings.fontSize
            // Sizes scale with the font-size setting. With a fontSize of 2, the title gets 32 and
            // the domain 24, and TextView reads both as scaled pixels.
            holder.titleView.textSize = (16 * fontSize).toFloat()
            holder.domainView.textSize = (12 * fontSize).toFloat()
            holder.titleView.text = item.title
            // Only the exact string "1" selects rounded-rectangle images with an inset; any other
            // value gives an oval.
            val useRoundedImages = settings.imageType == "1"
            // This initials drawable is used below as both placeholder and error image, so a
            // missing or failed image still shows the title's initials. A null title gives empty
            // initials, and the color input comes only from the link's hashCode.
            val imageDrawable: TextShapeDrawable = if (useRoundedImages) {
                TextShapeDrawable.newBuilder(holder.articleImage.context).buildRoundRect(
                    item.title?.getInitials() ?: "",
                    AvatarColors.colorFor(item.link.hashCode().toLong()),
                    ArticleViewMapper.imageInsetPx
                )
            } else {
                TextShapeDrawable.newBuilder(holder.articleImage.context).buildOval(
                    item.title?.getInitials() ?: "",
                    AvatarColors.colorFor(item.link.hashCode().toLong())
                )
            }
            // A null baseUrl or one that does not parse yields null here. The catch also turns an
            // IllegalArgumentException into null, so binding continues.
            val domain: String? = try {
                item.baseUrl?.toHttpUrlOrNull()?.host
            } catch (e: IllegalArgumentException) {
                null
            }
            // Both branches set visibility because holders are recycled. Without resetting to
            // VISIBLE, a row bound after one with no domain would keep its domain view hidden.
            holder.domainView.run {
                if (domain == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    holder.domainView.text = domain
                }
            }
            // The transform branches on the same useRoundedImages flag as the initials drawable,
            // and passes the inset only in the rounded case.
            Glide.with(holder.articleImage)
                .load(item.image)
                .apply {
                    if (useRoundedImages) {
                        transform(v_2(ArticleViewMapper.imageInsetPx))
                    } else {
                        this.apply(h_2.E())
                    }
                }
                .placeholder(imageDrawable)
                .error(imageDrawable)
                .into(holder.articleImage)
        } else if (holder is TextViewHolder) {
            val item = getItem(position) as AllHighlightView.HighlightText
            val fontSize = settings.fontSize
            // Highlight text uses the same 12-unit base as the domain line, scaled by fontSize.
            holder.highlightView.textSize = (12 * fontSize).toFloat()
            holder.highlightView.text = item.text
        }
    }

    /**
     * The first, second and third slots of the binding hold the image, domain and title views, in
     * the order onCreateViewHolder passes them.
     */
    inner class TitleViewHolder(binding: ListBinding) :
        RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
        val articleImage: ImageView = binding.first as ImageView
        val domainView: TextView = binding.second as TextView
        val titleView: TextView = binding.third as TextView

        /**
         * The listener is set once per holder, and the item is looked up at tap time from
         * bindingAdapterPosition. A recycled or shifted holder therefore reports its current
         * item's link. Taps while the position is NO_POSITION, as during removal, are dropped.
         */
        init {
            (binding.root as ConstraintLayout).setOnClickListener { view ->
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val highlightTitle = getItem(bindingAdapterPosition) as AllHighlightView.HighlightTitle
                events.accept(AllHighlightEvent.HighlightTitleClick(highlightTitle.link))
            }
        }
    }

    /**
     * Only highlightView is kept as a field because binding only sets its size and text; the
     * buttons just receive listeners.
     */
    inner class TextViewHolder(binding: ItemAllHighlightTextBinding) :
        RecyclerView.ViewHolder(binding.root as LinearLayout) {
        val highlightView: TextView = binding.tvHighlight as TextView

        init {
            val copyButton: ImageView = binding.ivCopy
            val deleteButton: ImageView = binding.ivDelete as ImageView
            val shareButton: ImageView = binding.ivShare as ImageView

            (binding.root as LinearLayout).setOnClickListener {
                // This uses the same tap-time lookup and guard as the title holder, and a tap on
                // the row sends the whole item.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val highlightText = getItem(bindingAdapterPosition) as AllHighlightView.HighlightText
                events.accept(AllHighlightEvent.HighlightItemEvent.ItemClick(highlightText))
            }
            // Copy sends only the text string, while Share sends the whole item.
            copyButton.setOnClickListener {
                res: View ->
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val text = getItem(bindingAdapterPosition) as AllHighlightView.HighlightText
                events.accept(AllHighlightEvent.HighlightItemEvent.Copy(text.text))
            }
            shareButton.setOnClickListener {
                res: View ->
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val text = getItem(bindingAdapterPosition) as AllHighlightView.HighlightText
                events.accept(AllHighlightEvent.HighlightItemEvent.Share(text))
            }
            deleteButton.setOnClickListener {
                res: View ->
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Delete carries only the id, and this adapter does not remove the row itself.
                val highlightId =
                    (getItem(bindingAdapterPosition) as AllHighlightView.HighlightText).id
                events.accept(AllHighlightEvent.HighlightItemEvent.Delete(highlightId))
            }
        }
    }

    companion object {
        /**
         * getItemViewType returns these values and onCreateViewHolder switches on them, so they
         * only need to differ from each other.
         */
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_TEXT = 1
    }
}
