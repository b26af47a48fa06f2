package managetags.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.dradedex.mrga.store.entities.TagEntity;

/** Tells tags apart by id, and sees a change when the name differs. */
public final class TagDiffCallback extends DiffUtil.ItemCallback<TagEntity> {
    @Override
    public boolean areItemsTheSame(@NonNull TagEntity oldItem, @NonNull TagEntity newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(@NonNull TagEntity oldItem, @NonNull TagEntity newItem) {
        return oldItem.equals(newItem);
    }
}
