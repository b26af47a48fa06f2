package app.backup

/** Every backup in the connected Google Drive (empty when none is connected). */
internal suspend fun GetAllFilesAgent(): List<DisplayableFile> = DriveRemoteBackupRestoreAgent.listBackups()
