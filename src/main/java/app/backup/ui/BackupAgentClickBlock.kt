package app.backup.ui

import app.backup.RemoteBackupAgent
import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine started when a cloud storage is chosen for "back up to the cloud now": backs up to [agent]
 * with a progress dialog, then tells how it went. [completion] is the caller's continuation slot (unused).
 */
class BackupAgentClickBlock(
    private val activity: BackupRestoreActivity,
    private val agent: RemoteBackupAgent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.cloudBackupSelectedCoroutine(agent)
    }
}
