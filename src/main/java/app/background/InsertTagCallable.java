package app.background;

import com.dradedex.mrga.feature.tag.managetags.ManageTagsViewModel;
import com.dradedex.mrga.store.entities.TagEntity;

import java.util.concurrent.Callable;

/**
 * Creates the tag that the user named in the manage-tags dialog. Returns the new tag's id, or -1 when a tag of
 * that name exists already (tag names are unique, and the insert ignores a clash).
 */
public final class InsertTagCallable implements Callable<Long> {
    public final ManageTagsViewModel viewModel;
    public final String name;

    public InsertTagCallable(ManageTagsViewModel viewModel, String name) {
        this.viewModel = viewModel;
        this.name = name;
    }

    @Override
    public Long call() {
        return viewModel.getTagDao().insert(new TagEntity(name, 0L));
    }
}
