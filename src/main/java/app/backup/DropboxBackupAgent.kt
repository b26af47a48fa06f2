package app.backup

import b4.b0_2
import com.dropbox.core.v2.files.FileMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DropboxBackupAgent {

    class DropboxFileLister {

        suspend operator fun invoke(scope: CoroutineScope) = buildList {
            client?.run {
                try {
                    // entries of the backup folder
                    this@run.b.e("/$parentFolder").a.apply {
                        sortedWith(ModifiedTimeComparator()).map { it as? FileMetadata }.run {
                            addAll(toBackupFiles(this, false))
                        }
                    }
                } catch (e: b0_2) {
                }
                try {
                    // entries of the protected backup folder
                    this@run.b.e("/protected/$parentFolder").a.apply {
                        sortedWith(ModifiedTimeDescComparator()).map { it as? FileMetadata }.run {
                            addAll(toBackupFiles(this, true))
                        }
                    }
                } catch (e: b0_2) {
                }
            }
        }.toList().sortedWith(PathComparator())
    }

    class LogoutCoroutine(private val onLogout: () -> Unit,
        private val onFail: () -> Unit) {

        suspend operator fun invoke(scope: CoroutineScope) = try {
            withContext(Dispatchers.IO, DropboxLogOutJob())
            withContext(Dispatchers.Main.immediate) {
                onLogout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main.immediate) {
                onFail()
            }
        }
    }
}
