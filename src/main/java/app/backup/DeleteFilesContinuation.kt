package app.backup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteFiles(cutoffTime: Long) {
    try {
        val client = DropboxRemoteBackupRestoreAgent.client ?: return

        val files = withContext(Dispatchers.IO, DropboxFileLister())
        files.forEach { file ->
            if (file.date <= cutoffTime && file.date != -1L) {
                client.files().deleteV2(file.id)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
