/*
 * Tells RecyclerView's list differ how to compare backup entries: two entries count as the same
 * row when their names match, and that row is unchanged only when the whole objects are equal.
 */
package app.backup.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.backup.DisplayableFile;

import java.util.Objects;

public final class BackupItemDiffCallback extends DiffUtil.ItemCallback<DisplayableFile> {

    @Override
    public boolean areContentsTheSame(DisplayableFile displayableFile, DisplayableFile otherFile) {
        DisplayableFile oldItem = displayableFile;
        DisplayableFile newItem = otherFile;
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(DisplayableFile displayableFile, DisplayableFile otherFile) {
        DisplayableFile oldItem = displayableFile;
        DisplayableFile newItem = otherFile;
        // The name is the identity key, so a renamed file shows up as a removal plus an insertion.
        return Objects.equals(oldItem.name, newItem.name);
    }
}
