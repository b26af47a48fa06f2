/*
 * Restores a chosen backup behind a progress dialog that cannot be cancelled, then hands off to
 * RestoreSuccessCoroutine or reports the error in a toast. The dialog is stored on the activity so
 * the success path can dismiss it, and the finally block dismisses it on every exit.
 */
package app.backup.ui

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.backup.BackupResult2
import app.backup.DisplayableFile
import app.binding.DialogBinding
import com.dradedex.mrga.feature.backuprestore.BackupsListActivity
import com.dradedex.plenary.R
import feature.view.widgets.UiUtils
import kotlinx.coroutines.launch
import x7.b_2

class InitiateRestoreCoroutine(
    private val activity: BackupsListActivity,
    private val backupFile: String,
    private val backupSource: DisplayableFile
) {
    suspend operator fun invoke() {
        try {
            val dialogMessage = activity.getString(R.string.restoring_progress)
            val dialogBuilder = b_2(activity)
            val progressDialogBinding = DialogBinding.inflateProgressDialog(
                LayoutInflater.from(activity)
            )
            (progressDialogBinding.progressMessage as android.widget.TextView).text = dialogMessage
            dialogBuilder.setView(progressDialogBinding.constraintLayout)
            // Back presses and outside taps cannot close the dialog, so the screen stays blocked
            // while restore runs.
            dialogBuilder.setCancelable(false)
            val progressDialog = dialogBuilder.show()
            activity.progressDialog = progressDialog
            when (val res = activity.backupAgent.restore(activity, backupFile, backupSource)) {
                is BackupResult2.Success -> {
                    // The success steps run in a new coroutine on the activity's lifecycle scope,
                    // so they are cancelled if the activity is destroyed first.
                    activity.lifecycleScope.launch {
                        RestoreSuccessCoroutine(activity).invoke()
                    }
                }
                is BackupResult2.Failure -> {
                    activity.progressDialog?.dismiss()
                    // res.message is a string resource id and is resolved here.
                    UiUtils.showToast(activity, activity.getString(res.message))
                }
            }
        } catch (e: Exception) {
            // Any exception from building the dialog or from restore ends here with one generic
            // message.
            val msg = activity.getString(R.string.restore_failure)
            UiUtils.showToast(activity, msg)
        } finally {
            activity.progressDialog?.dismiss()
        }
    }
}
