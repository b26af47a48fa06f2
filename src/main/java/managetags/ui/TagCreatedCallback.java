/*
 * Success callback for tag insertion that turns the returned Long into a message string id on the
 * view model's messages stream.
 */
package managetags.ui;

import com.dradedex.mrga.feature.tag.managetags.ManageTagsViewModel;
import com.dradedex.plenary.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TagCreatedCallback extends Lambda implements Function1 {
    public final ManageTagsViewModel viewModel;

    public TagCreatedCallback(ManageTagsViewModel manageTagsViewModel) {
        super(1);
        this.viewModel = manageTagsViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // A null value counts as success; only exactly -1 selects the already-exists message.
        Long l = (Long) obj;
        int i = R.string.tag_creation_success;
        // -1 signals that a tag with this name already exists
        if (l != null && l.longValue() == -1) {
            i = R.string.tag_already_exists;
        }
        this.viewModel.messages.accept(Integer.valueOf(i));
        return Unit.INSTANCE;
    }
}
