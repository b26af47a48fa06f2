package app.backup.ui;

import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;

public interface BackupRestoreInjector {
  /**
   * Delegates to inject, so implementations supply only the one abstract method.
   */
  default void injectBackupRestoreActivity(BackupRestoreActivity activity) { inject(activity); }

  /** Injects the backup screen (the DI graph's name for {@link #injectBackupRestoreActivity}). */
  void inject(BackupRestoreActivity activity);
}
