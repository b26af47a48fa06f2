package app.backup.ui;

import android.app.Dialog;
import android.view.View;

import app.backup.RemoteBackupAgent;

/**
 * A row of the backup-expiry dialog (options 0 to 4: never, 15, 30, 45, 60 days) or of the backup-frequency
 * dialog (options 5 to 7: every 1, 7, 30 days): stores the row's value (its tag) and closes the dialog.
 */
public final class DialogOptionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int option;

    public DialogOptionClickListener(Dialog dialog, int option) {
        this.dialog = dialog;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        String value = String.valueOf(view.getTag());
        if (option < 5) {
            RemoteBackupAgent.Companion.open(view.getContext(), value);
        } else {
            RemoteBackupAgent.Companion.launch(view.getContext(), value);
        }
        dialog.dismiss();
    }
}
