package backup

import app.backup.createBackupFileName

/** Names of backup files. */
object BackupNames {
    /** The name a new backup file gets: [prefix], the time of the backup, ".zip". */
    @JvmStatic
    fun fileName(prefix: String): String = createBackupFileName(prefix)
}
