package app.backup.ui;

import android.content.DialogInterface;

import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;

/** When the expiry (kind 0) or frequency (kind 1) dialog closes, the screen shows the value chosen. */
public final class BackupDialogDismissListener implements DialogInterface.OnDismissListener {
    public final BackupRestoreActivity activity;
    public final int kind;

    public BackupDialogDismissListener(BackupRestoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 0) {
            activity.updateExpiryLabel();
        } else {
            activity.updateFrequencyLabel();
        }
    }
}
