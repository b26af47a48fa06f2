package app.backup.ui

import android.content.Intent
import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity
import kotlinx.coroutines.CoroutineScope

/** Hands a file picker's result (backup or restore, with the password entered) to the local agent. */
class DispatchResultCoroutine(
    private val activity: BackupRestoreActivity,
    private val requestCode: Int,
    private val resultCode: Int,
    private val data: Intent?,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.activityResultRestoreCoroutine(requestCode, resultCode, data, password)
    }
}
