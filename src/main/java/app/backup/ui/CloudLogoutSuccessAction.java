/*
 * Zero-argument callback run after a successful cloud logout. It updates the account row of the
 * given agent, asks the activity to refresh its agents, closes any progress dialog and then shows
 * a success toast.
 */
package app.backup.ui;

import android.app.Activity;

import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;
import com.dradedex.plenary.R;

import app.backup.RemoteBackupAgent;
import kotlin.Unit;
import androidx.appcompat.app.AlertDialog;
import feature.view.widgets.UiUtils;
import functions.Function0;
import lambdas.FunctionLambda;

/**
 * Callback for when the cloud logout succeeded.
 */
public final class CloudLogoutSuccessAction extends FunctionLambda implements Function0 {
  public final BackupRestoreActivity activity;
  public final RemoteBackupAgent backupAgenda;

  public CloudLogoutSuccessAction(BackupRestoreActivity activity, RemoteBackupAgent backupAgenda) {
    super(0);
    this.activity = activity;
    this.backupAgenda = backupAgenda;
  }

  @Override
  public Object invoke() {
    // The row update and the agent refresh run before the dialog is dismissed, so the screen is
    // already updated when the toast appears.
    BackupRestoreActivity.updateAccountRow(this.activity, backupAgenda, false);
    this.activity.refreshAgents();

    // The field may be null, so the dismiss is guarded, as it is in the failure callback.
    AlertDialog progressDialog = this.activity.progressDialog;
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    Activity activity = this.activity;
    String message = activity.getString(R.string.cloud_logout_success);
    UiUtils.showToast(activity, message);
    return Unit.INSTANCE;
  }
}
