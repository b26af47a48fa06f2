/*
 * Shows category rows, each with a name and a delete button, and lets the user reorder them by
 * dragging. A delete tap goes from the row's ClickDispatcher to onHolderClick, which puts the row
 * position into eventRelay; callers observe it through events. A move swaps two entries in a copy
 * of the list, calls onOrderChanged, then submits the copy so ListAdapter diffs and redraws. A
 * holder enlarges its row in touch state 2 and restores it on clear.
 */
package app.background

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding
import app.click.ClickDispatcher
import com.dradedex.mrga.store.entities.CategoryEntity
import com.dradedex.plenary.R
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromObservable as PrefsRelayObservable
import java.util.Collections
import com.jakewharton.rxrelay3.PublishRelay as MutableValue
import touch.ItemTouchHelperAdapter
import touch.ItemTouchViewHolder
import io.reactivex.rxjava3.core.Flowable

class CategoryAdapter(val onOrderChanged: ()->Unit): ListAdapter<CategoryEntity, CategoryAdapter.CategoryViewHolder>(DiffCallback(0)), ItemTouchHelperAdapter, app.click.HolderClickHandler {

    /** A click on a row's delete button (its ClickDispatcher): the row's position goes to [events]. */
    override fun onHolderClick(holder: RecyclerView.ViewHolder) {
        eventRelay.accept(Event.ItemClick(holder.bindingAdapterPosition))
    }

    sealed class Event {
        class ItemClick(val position: Int) : Event()
    }

    /**
     * A publish relay never completes or errors, and a subscriber gets only events sent after it
     * subscribed.
     */
    val eventRelay = MutableValue.create<Event>()

    val events: Flowable<Event> = PrefsRelayObservable(eventRelay)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_category_manage, parent, false)
        // missingId tracks the lookup in progress, so the exception names the first absent view.
        var missingId = R.id.iv_delete
        val deleteView = itemView.findViewById<ImageView>(R.id.iv_delete)
        if (deleteView != null) {
            missingId = R.id.tvName
            val nameView = itemView.findViewById<TextView>(R.id.tvName)
            if (nameView != null) {
                // The inflated root must be a CardView or this cast throws.
                return CategoryViewHolder(CardBinding(itemView as CardView, deleteView, nameView), this)
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        // The category name also goes into the button's accessibility label, so each delete button
        // is announced differently.
        holder.deleteButton.contentDescription = holder.deleteButton.context.getString(R.string.delete_item, category.name)
        holder.nameView.text = category.name
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Works on a copy because currentList is read-only; for [A, B, C], moving 0 to 1 submits
        // [B, A, C], since only the two given positions trade places.
        val currentItems = currentList.toMutableList()
        Collections.swap(currentItems, fromPosition, toPosition)
        // Runs before submitList, so currentList still holds the old order here.
        onOrderChanged()
        submitList(currentItems)
        return false
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        // Do nothing
    }

    class CategoryViewHolder(binding: CardBinding, adapter: CategoryAdapter) : RecyclerView.ViewHolder(binding.cardView), ItemTouchViewHolder {

        val nameView = binding.textView
        val deleteButton = binding.imageView

        companion object {
            const val STATE_IDLE = 0
        }

        init {
            deleteButton.setOnClickListener(ClickDispatcher(this, adapter))
        }

        override fun onItemSelected(actionState: Int) {
            // Only state 2 enlarges the row by 3 percent; other states leave its scale unchanged
            // until onItemClear.
            if (actionState == 2) {
                itemView.scaleX = 1.03f
                itemView.scaleY = 1.03f
            }
        }

        override fun onItemClear() {
            itemView.scaleX = 1f
            itemView.scaleY = 1f
        }
    }
}
