/*
 * Single-argument callback for a clicked backup entry. It builds a RestoreBackupAction for that
 * file and shows a Material confirmation dialog with a warning title, message and icon. The yes
 * button runs the restore action through an ActionClickListener. The no button only closes the
 * dialog, so nothing is restored unless the user confirms.
 */
package app.backup.ui;

import com.dradedex.mrga.feature.backuprestore.BackupsListActivity;
import com.dradedex.plenary.R;

import app.backup.DisplayableFile;
import kotlin.Unit;
import functions.Function1;
import lambdas.FunctionLambda;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Handles the restore warning dialog that is shown when an entry is clicked on the backups list
 * screen, immediately prior to the restoration process starting.
 */
public final class RestoreWarningDialogAction extends FunctionLambda implements Function1 {
  public final BackupsListActivity activity;

  public RestoreWarningDialogAction(BackupsListActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object o) {
    DisplayableFile request = (DisplayableFile) o;
    BackupsListActivity activity = this.activity;
    // The action is created up front but runs only from the positive button. Closing or cancelling
    // the dialog leaves it unused.
    RestoreBackupAction restoreAction = new RestoreBackupAction(request, activity);

    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity)
        .setTitle(activity.getString(R.string.restore_warning_title));
    String message = activity.getString(R.string.restore_warning);
    builder.setMessage(message);
    builder.setPositiveButton(activity.getString(R.string.yes), new ActionClickListener(restoreAction, 1));
    // The shared dismiss listener only closes the dialog and starts no work.
    builder.setNegativeButton(activity.getString(R.string.no), DismissDialogListener.DISMISS_BACKUPS);
    builder.setIcon(R.drawable.ic_warning_black_24dp);
    // show() returns at once, so this callback finishes before the user answers the dialog.
    builder.create().show();
    return Unit.INSTANCE;
  }
}
