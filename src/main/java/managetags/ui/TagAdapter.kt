/*
 * Shows tag names in a RecyclerView list whose updates are diffed with TagDiffCallback, and keeps
 * row actions in a relay that actionFlow is built from. Each row's delete button is wired when its
 * view holder is created, and rows scale up slightly while an ItemTouchHelper drags them.
 */
package managetags.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradedex.mrga.store.entities.TagEntity
import com.dradedex.plenary.R
import com.dradedex.plenary.databinding.ItemTagManageBinding
import operators.PrefsRelayObservable
import relay.MutableValue
import touch.ItemTouchViewHolder
import observable.Flow

class TagAdapter : ListAdapter<TagEntity,
    TagAdapter.TagViewHolder>(TagDiffCallback()) {

    val actions = MutableValue<TagAction>()
    val actionFlow: Flow<TagAction> = PrefsRelayObservable(actions)

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tagEntity = getItem(position)
        holder.name.text = tagEntity.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        // Inflates without attaching to parent, since RecyclerView adds the row view itself.
        return LayoutInflater.from(parent.context).inflate(R.layout.item_tag_manage, parent, false).run {
            val binding = ItemTagManageBinding.bind(this)
            TagViewHolder(binding)
        }
    }

    inner class TagViewHolder(
        binding: ItemTagManageBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemTouchViewHolder {
        val name = binding.tvName

        /**
         * Set once per holder instead of in onBindViewHolder, so a recycled, rebound holder keeps
         * the same listener, which gets both the holder and this adapter.
         */
        init {
            binding.ivDelete.setOnClickListener(
                ManageTagsClickListener(this, this@TagAdapter)
            )
        }

        /**
         * Only a drag enlarges the row by 3%; other action states leave it at scale 1.
         */
        override fun onItemSelected(actionState: Int) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                itemView.scaleX = 1.03f
                itemView.scaleY = 1.03f
            }
        }

        /**
         * Resets both axes to 1, undoing the drag enlargement when the interaction ends.
         */
        override fun onItemClear() {
            itemView.scaleX = 1f
            itemView.scaleY = 1f
        }
    }

    sealed class TagAction {
        class DeleteTag(val position: Int) : TagAction()
        /** The delete button of the row at [position] was tapped. */
        class DeleteClicked(@JvmField val position: Int) : TagAction()
    }
}
