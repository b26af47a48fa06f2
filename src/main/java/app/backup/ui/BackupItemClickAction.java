package app.backup.ui;

import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;

import app.backup.RemoteBackupAgent;
import androidx.lifecycle.LifecycleOwnerKt;
import app.widget.configuration.BuildersKt;
import kotlin.Unit;
import functions.Function1;
import lambdas.FunctionLambda;

/**
 * Handles what happens when a backup agenda is clicked.
 */
public final class BackupItemClickAction extends FunctionLambda implements Function1 {
  public final BackupRestoreActivity activity;

  public BackupItemClickAction(BackupRestoreActivity activity) {
    // Arity 1: invoked with the clicked agent as its only argument.
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object o) {
    // The argument must be a RemoteBackupAgent; anything else throws ClassCastException here.
    RemoteBackupAgent backupAgent = (RemoteBackupAgent) o;
    BackupRestoreActivity activity = this.activity;

    // The click is handled in a coroutine bound to the activity's lifecycle.
    BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
        new BackupAgentClickBlock(activity, backupAgent, null), 3, null);
    return Unit.INSTANCE;
  }
}
