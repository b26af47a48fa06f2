package app.backup.ui;

import com.dradedex.mrga.feature.backuprestore.BackupsListActivity;

public interface BackupsListInjector {
    /**
     * Callers use inject, and implementations supply only onBackupRestored, which does the work.
     */
    default void inject(BackupsListActivity activity) { onBackupRestored(activity); }

    /** Injects the backups list (the DI graph's name for {@link #inject}). */
    void onBackupRestored(BackupsListActivity activity);
}
