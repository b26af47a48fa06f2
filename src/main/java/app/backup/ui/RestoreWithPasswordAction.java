/*
 * Single-argument callback that receives the password from the password dialog and restores the
 * stored backup file with it through BackupsListActivity.restoreBackup.
 */
package app.backup.ui;

import com.dradedex.mrga.feature.backuprestore.BackupsListActivity;

import app.backup.DisplayableFile;
import kotlin.Unit;
import functions.Function1;
import lambdas.FunctionLambda;

/**
 * Handles starting the backup restoration process with a particular password.
 */
public final class RestoreWithPasswordAction extends FunctionLambda implements Function1 {
  public final BackupsListActivity activity;
  public final DisplayableFile request;

  public RestoreWithPasswordAction(BackupsListActivity activity, DisplayableFile request) {
    super(1);
    this.activity = activity;
    this.request = request;
  }

  @Override
  public Object invoke(Object o) {
    // The argument is cast to String, so any other type throws ClassCastException. A null value
    // passes the cast and goes on to restoreBackup.
    String password = (String) o;
    BackupsListActivity.restoreBackup(activity, password, request);
    return Unit.INSTANCE;
  }
}
