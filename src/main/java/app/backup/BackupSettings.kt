package app.backup

/** What a local restore tries first: the key of backups made without a user password. */
object BackupSettings {
    fun getBackupUiData(): String = RemoteBackupAgent.getPrefsFileName()
}
