/*
 * Deletes Dropbox backup files dated at or before the cutoff, listing them on the IO dispatcher
 * and only printing the stack trace of any exception.
 */
package app.backup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DropboxBackupAgent.deleteFiles(cutoffTime: Long) {
    try {
        val client = DropboxBackupAgent.client ?: return

        val files = withContext(Dispatchers.IO) { DropboxBackupAgent.DropboxFileLister()(this) }
        // Entries dated -1 are kept, even though -1 is below any positive cutoff.
        files.forEach { file ->
            if (file.date <= cutoffTime && file.date != -1L) {
                client.files().deleteV2(file.id)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
