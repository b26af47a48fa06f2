/*
 * Zero-argument callback run when a cloud logout fails. It closes the activity's progress dialog
 * if one exists, then shows a toast with the logout-failure string resource.
 */
package app.backup.ui;

import android.app.Activity;

import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;
import com.dradedex.plenary.R;

import kotlin.Unit;
import androidx.appcompat.app.AlertDialog;
import feature.view.widgets.UiUtils;
import functions.Function0;
import lambdas.FunctionLambda;

/**
 * Callback for when the cloud logout failed.
 */
public final class CloudLogoutFailureAction extends FunctionLambda implements Function0 {
  public final BackupRestoreActivity activity;

  public CloudLogoutFailureAction(BackupRestoreActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    AlertDialog progressDialog = this.activity.progressDialog;
    // The activity's dialog field can be null, for example when no progress dialog was created, so
    // it is only dismissed when present.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    Activity activity = this.activity;
    String message = activity.getString(R.string.cloud_logout_fail);
    UiUtils.showToast(activity, message);
    return Unit.INSTANCE;
  }
}
