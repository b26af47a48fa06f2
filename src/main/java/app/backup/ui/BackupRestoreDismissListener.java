/*
 * Dialog dismiss listener that reports back to BackupRestoreActivity: kind 0 calls its
 * backup-dialog callback, and any other kind calls its restore-dialog callback.
 */
package app.backup.ui;

import android.content.DialogInterface;

import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;

public final class BackupRestoreDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final BackupRestoreActivity activity;

    public BackupRestoreDismissListener(BackupRestoreActivity backupRestoreActivity, int kind) {
        this.kind = kind;
        activity = backupRestoreActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                this.activity.onBackupDialogDismissed();
                return;
            // Every kind except 0, not only 1, goes to the restore callback.
            default:
                this.activity.onRestoreDialogDismissed();
                return;
        }
    }
}
