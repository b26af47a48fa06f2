/*
 * Dismisses a dialog on click, with one shared instance each for the blocked, edit and saved
 * dialogs. Types 0 and 1 dismiss without a check. Type 2, and any other value, first checks that
 * the dialog is not null.
 */
package app.norrelor;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener BLOCKED_DISMISS = new DismissDialogListener(0);
    public static final DismissDialogListener EDIT_DISMISS = new DismissDialogListener(1);
    public static final DismissDialogListener SAVED_DISMISS = new DismissDialogListener(2);
    public final int type;

    public DismissDialogListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        if (type == 0) {
            dialogInterface.dismiss();
        } else if (type != 1) {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
        } else {
            dialogInterface.dismiss();
        }
    }
}
