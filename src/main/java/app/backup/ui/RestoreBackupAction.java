/*
 * Zero-argument callback that restores one backup file. A password-protected file first opens a
 * dialog whose result goes to RestoreWithPasswordAction. Any other file is restored at once
 * through BackupsListActivity.restoreBackup.
 */
package app.backup.ui;

import com.dradedex.mrga.feature.backuprestore.BackupsListActivity;

import app.backup.DisplayableFile;
import app.ui.ActivityExtensionsKt;
import kotlin.Unit;
import functions.Function0;
import lambdas.FunctionLambda;

/**
 * Asks for the password of a protected backup before restoring it, otherwise restores it directly.
 */
public final class RestoreBackupAction extends FunctionLambda implements Function0 {
  public final DisplayableFile request;
  public final BackupsListActivity activity;

  public RestoreBackupAction(DisplayableFile request, BackupsListActivity activity) {
    super(0);
    this.request = request;
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    DisplayableFile request = this.request;
    if (request.isPasswordProtected) {
      BackupsListActivity activity = this.activity;
      // The restore itself does not happen here: it runs only when the dialog invokes the
      // RestoreWithPasswordAction listener with the entered password.
      ActivityExtensionsKt.showDialog(activity, null, false, false, false, 0, null, null,
          new RestoreWithPasswordAction(activity, request), 127);
    } else {
      // Unprotected files skip the dialog and pass an empty string as the password argument.
      BackupsListActivity.restoreBackup(this.activity, "", request);
    }
    return Unit.INSTANCE;
  }
}
