/*
 * Lists remote files on the IO dispatcher, then deletes each one dated at or before the threshold
 * through the shared Drive client, doing nothing if no client exists.
 */
package app.backup

import com.google.api.services.drive.Drive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DriveRemoteBackupRestoreAgent.deleteFiles(thresholdTime: Long) {
    try {

        val files: List<DisplayableFile> = withContext(Dispatchers.IO) {
            GetAllFilesAgent()
        }

        val drive: Drive? = DriveRemoteBackupRestoreAgent.client?.drive

        drive?.let {
            for (file in files) {
                // Files dated -1 are skipped, so they are never deleted.
                if (file.date <= thresholdTime && file.date != -1L) {
                    it.files().delete(file.id).execute()
                }
            }
        }

    } catch (e: Exception) {
        // Failures while listing or deleting are ignored
    }
}
