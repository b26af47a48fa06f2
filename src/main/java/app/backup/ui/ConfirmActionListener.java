package app.backup.ui;

import kotlin.jvm.functions.Function0;

/** The "yes" button of a confirmation on the backup screen: runs the confirmed action (see {@link ActionClickListener}). */
public final class ConfirmActionListener extends ActionClickListener {
    public ConfirmActionListener(Function0<?> action, int kind) {
        super(action, kind);
    }
}
