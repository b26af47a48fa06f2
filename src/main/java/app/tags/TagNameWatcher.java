package app.tags;

import android.app.Dialog;

/** The add-tag dialog's name field: the manage-tags screen's watcher ({@link managetags.ui.TagNameWatcher}). */
public final class TagNameWatcher extends managetags.ui.TagNameWatcher {

    public TagNameWatcher(Dialog dialog) {
        super(dialog);
    }
}
