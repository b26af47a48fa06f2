/*
 * Turns the BackupResult that the backup manager returns for an activity result into UI feedback:
 * a toast and dismissal of the activity's progressDialog. Pending instead starts a coroutine that
 * shows a restore message, waits, then restarts the app process.
 */
package app.backup.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.backup.BackupResult
import com.jakewharton.processphoenix.ProcessPhoenix
import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity
import com.dradedex.plenary.R
import feature.view.widgets.UiUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun BackupRestoreActivity.activityResultRestoreCoroutine(
    requestCode: Int,
    resultCode: Int,
    resultData: Intent?,
    cloudType: String
) {
    // The last argument is the boolean preference b_d_p, read with true as its default when unset.
    val afterAuth = backupManager.processOnActivityResultData(this, requestCode, resultCode, resultData, cloudType, preferences().getBoolean("b_d_p",
        true))

    when (afterAuth) {
        is BackupResult.BackupSuccess -> {
            UiUtils.showToast(
                this,
                getString(R.string.back_up_success))
            progressDialog?.dismiss()
        }
        is BackupResult.Pending -> {
            // Runs in lifecycleScope, so destroying the activity during the two-second wait
            // cancels the restart.
            lifecycleScope.launch { restartAppCoroutine() }
        }
        is BackupResult.Failure -> {
            // Failure carries its message as a string resource id.
            UiUtils.showToast(
                this,
                getString(afterAuth.message))
            progressDialog?.dismiss()
        }
        is BackupResult.Done -> progressDialog?.dismiss()
    }
}

private suspend fun BackupRestoreActivity.restartAppCoroutine() {
    progressDialog?.dismiss()
    UiUtils.showToast(this, getString(R.string.restore_success))
    delay(2000L)
    ProcessPhoenix.triggerRebirth(this)
}
