/*
 * Finishes a successful restore: it closes the progress dialog, shows a success toast and then
 * restarts the app process.
 */
package app.backup.ui

import com.jakewharton.processphoenix.ProcessPhoenix
import com.dradedex.mrga.feature.backuprestore.BackupsListActivity
import com.dradedex.plenary.R
import feature.view.widgets.UiUtils
import kotlinx.coroutines.delay

class RestoreSuccessCoroutine(
    private val activity: BackupsListActivity
) {
    suspend operator fun invoke() {
        activity.progressDialog?.dismiss()
        val msg = activity.getString(R.string.restore_success)
        UiUtils.showToast(activity, msg)
        // The two-second pause keeps the toast on screen before the restart.
        delay(2000)
        ProcessPhoenix.triggerRebirth(activity)
    }
}
