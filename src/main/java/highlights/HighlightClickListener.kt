/*
 * Turns a click on a highlight text row into an event on the adapter's events sink. eventType
 * picks the event: 0 is an item click, 1 copies the text, 2 shares the item, and any other value
 * deletes by id.
 */
package highlights

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HighlightClickListener(
    private val holder: AllHighlightAdapter.TextViewHolder,
    private val adapter: AllHighlightAdapter,
    private val eventType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (eventType) {
            // A click can arrive while the row has no adapter position, which is NO_POSITION;
            // indexing currentList with that would fail, so the click is dropped.
            0 -> if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                // The row at this position must be a HighlightText, or the cast throws.
                val item = adapter.currentList[holder.adapterPosition] as AllHighlightView.HighlightText
                adapter.events.accept(AllHighlightEvent.HighlightItemEvent.ItemClick(item))
            }
            1 -> if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                val item = adapter.currentList[holder.adapterPosition] as AllHighlightView.HighlightText
                adapter.events.accept(AllHighlightEvent.HighlightItemEvent.Copy(item.text))
            }
            2 -> if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                val item = adapter.currentList[holder.adapterPosition] as AllHighlightView.HighlightText
                adapter.events.accept(AllHighlightEvent.HighlightItemEvent.Share(item))
            }
            else -> if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                val item = adapter.currentList[holder.adapterPosition] as AllHighlightView.HighlightText
                adapter.events.accept(AllHighlightEvent.HighlightItemEvent.Delete(item.id))
            }
        }
    }
}
