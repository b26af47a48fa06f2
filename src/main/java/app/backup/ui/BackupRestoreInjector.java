package app.backup.ui;

import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;

public interface BackupRestoreInjector {
  void injectBackupRestoreActivity(BackupRestoreActivity activity);
}
