/*
 * Single-argument callback for a clicked backup agent. It starts BackupsListActivity with the
 * agent's account id in the intent extras, so the list screen knows which account to show.
 */
package app.backup.ui;

import android.app.Activity;
import android.content.Intent;

import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;
import com.dradedex.mrga.feature.backuprestore.BackupsListActivity;

import app.backup.RemoteBackupAgent;
import kotlin.Unit;
import functions.Function1;
import lambdas.FunctionLambda;

/**
 * Opens the remote backups list screen for the selected backup agent.
 */
public final class OpenBackupsListAction extends FunctionLambda implements Function1 {
  public final BackupRestoreActivity activity;

  public OpenBackupsListAction(BackupRestoreActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object o) {
    // The cast is unchecked, so invoking with anything other than a RemoteBackupAgent throws
    // ClassCastException.
    RemoteBackupAgent backupAgenda = (RemoteBackupAgent) o;
    Activity activity = this.activity;
    String accountId = backupAgenda.getAccountId();
    Intent intent = new Intent(activity, BackupsListActivity.class);
    // The extra key is a literal, so the screen that reads the id must use exactly the same
    // string.
    intent.putExtra("backuplist.agent.id", accountId);
    activity.startActivity(intent);
    return Unit.INSTANCE;
  }
}
