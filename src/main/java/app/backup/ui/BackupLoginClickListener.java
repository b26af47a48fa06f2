/*
 * Handles a tap on a backup account dialog in one of two modes, chosen by which constructor built
 * the listener. Mode 0 closes the dialog and starts the agent's setup for this activity. Mode 1
 * closes it, shows a logout progress dialog that cannot be cancelled and stores it on the
 * activity, then asks the agent to log out, passing a success action and a failure action.
 */
package app.backup.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.backup.RemoteBackupAgent;
import app.binding.DialogBinding;
import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;
import com.dradedex.plenary.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class BackupLoginClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final BackupRestoreActivity activity;
    public final RemoteBackupAgent agent;
    /**
     * Holds 0 for the setup path and 1 for the logout path; only the constructors set it.
     */
    public final int mode;

    /**
     * The argument order (dialog, agent, activity) selects mode 0, the setup path.
     */
    public BackupLoginClickListener(Dialog dialog, RemoteBackupAgent agent, BackupRestoreActivity activity) {
        this.mode = 0;
        this.dialog = dialog;
        this.agent = agent;
        this.activity = activity;
    }

    /**
     * The argument order (dialog, activity, agent) selects mode 1, the logout path; only the order
     * differs from the other constructor.
     */
    public BackupLoginClickListener(Dialog dialog, BackupRestoreActivity activity, RemoteBackupAgent agent) {
        this.mode = 1;
        this.dialog = dialog;
        this.activity = activity;
        this.agent = agent;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                _onClick(dialog, agent, activity);
                break;
            // Any mode other than 0 takes the logout path, and only 0 or 1 can be set.
            default:
                _onClick(dialog, activity, agent);
                break;
        }
    }

    private void _onClick(Dialog dialog, RemoteBackupAgent agent, BackupRestoreActivity activity) {

        dialog.dismiss();
        agent.setup(activity);

    }

    private void _onClick(Dialog dialog, BackupRestoreActivity activity, RemoteBackupAgent agent) {

        dialog.dismiss();

        final var logoutMsg = activity.getString(R.string.logout_msg);

        var builder = new MaterialAlertDialogBuilder(activity);


        var progressDialogBinding = DialogBinding.inflateProgressDialog(LayoutInflater.from(activity));

        TextView progressMessage = (TextView) progressDialogBinding.progressMessage;
        progressMessage.setText(logoutMsg);

        builder.setView(progressDialogBinding.getConstraintLayout());
        builder.setCancelable(false);
        // The progress dialog is shown and stored before logOut is called, so it is already in
        // place when the agent reports success or failure.
        activity.progressDialog = builder.show();

        agent.logOut(activity, new CloudLogoutSuccessAction(activity, agent), new CloudLogoutFailureAction(activity));
    }
}
