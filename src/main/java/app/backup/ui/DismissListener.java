/*
 * Dialog button listener that only dismisses its dialog; the two shared instances differ by kind,
 * but both branches do the same.
 */
package app.backup.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    /**
     * They hold no per-dialog state, so the shared instances can serve any number of dialogs.
     */
    public static final DismissListener BACKUP_RESTORE = new DismissListener(0);
    public static final DismissListener DEFAULT = new DismissListener(1);

    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
