/*
 * Handles the three stages of a remote backup account login. While connecting, it shows a progress
 * dialog that cannot be cancelled and stores it on the activity. On success it closes that dialog,
 * refreshes the account row and notifies the activity; on failure it closes the dialog and shows a
 * toast. onConnected and onConnectionFailed check the dialog for null, so they do nothing to it if
 * onConnecting never ran.
 */
package app.backup.ui;

import android.view.LayoutInflater;
import android.widget.TextView;

import app.backup.BackupListener;
import app.backup.RemoteBackupAgent;
import app.binding.DialogBinding;
import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;
import com.dradedex.plenary.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import feature.view.widgets.UiUtils;

public final class BackupLoginCallback implements BackupListener {

    public final BackupRestoreActivity activity;
    public final RemoteBackupAgent agent;

    public BackupLoginCallback(BackupRestoreActivity activity, RemoteBackupAgent agent) {
        this.activity = activity;
        this.agent = agent;
    }

    @Override
    public void onConnecting() {

        final var loginMsg = activity.getString(R.string.login_msg);

        var builder = new MaterialAlertDialogBuilder(activity);

        var progressDialogBinding = DialogBinding.inflateProgressDialog(LayoutInflater.from(activity));

        TextView progressMessage = (TextView) progressDialogBinding.progressMessage;
        progressMessage.setText(loginMsg);

        builder.setView(progressDialogBinding.getConstraintLayout());
        builder.setCancelable(false);
        // The dialog is kept in the activity's shared field rather than here, so whichever later
        // callback fires can dismiss the one currently on screen.
        activity.progressDialog = builder.show();
    }

    @Override
    public void onConnected() {

        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        // The account row for this agent is refreshed, with true passed, before the activity's own
        // connected handler runs.
        BackupRestoreActivity.updateAccountRow(activity, agent, true);
        activity.onAccountConnected();
    }

    @Override
    public void onConnectionFailed() {

        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        UiUtils.showToast(activity, activity.getString(R.string.cloud_account_connection_failed));

    }
}
