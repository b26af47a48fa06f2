package highlights

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares rows of the list of all highlights: title rows by article, passages by highlight id.
 * [kind] is kept from the callers' form (R8 shared one callback class among lists).
 */
class HighlightDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<AllHighlightView>() {
    override fun areItemsTheSame(oldItem: AllHighlightView, newItem: AllHighlightView): Boolean = when {
        oldItem is AllHighlightView.HighlightTitle && newItem is AllHighlightView.HighlightTitle -> oldItem.link == newItem.link
        oldItem is AllHighlightView.HighlightText && newItem is AllHighlightView.HighlightText -> oldItem.id == newItem.id
        else -> false
    }

    override fun areContentsTheSame(oldItem: AllHighlightView, newItem: AllHighlightView): Boolean = oldItem == newItem
}
