/*
 * Injects the activity the first time its context becomes available, through the component that
 * BackupRestoreBaseActivity builds.
 */
package app.backup.ui;

import android.content.Context;

import activity.ContextAvailableListener;

import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;

public class BackupRestoreInjector2 implements ContextAvailableListener {

    public final BackupRestoreBaseActivity activity;

    public BackupRestoreInjector2(BackupRestoreBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so later context callbacks skip. The activity must be
        // a BackupRestoreActivity, or the cast throws ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            BackupRestoreInjector injector = ((BackupRestoreInjector) activity.generatedComponent());
            injector.inject((BackupRestoreActivity) activity);
        }
    }
}
