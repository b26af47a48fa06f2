/*
 * Runs a cloud backup through the given RemoteBackupAgent behind a progress dialog and reports the
 * outcome by toast. The dialog is stored in the activity's progressDialog field and dismissed in
 * the finally block, so it closes on success, failure or exception.
 */
package app.backup.ui

import android.view.LayoutInflater
import app.backup.RemoteBackupAgent
import app.backup.BackupResult2 as RemoteBackupResult
import app.binding.DialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity
import com.dradedex.plenary.R
import feature.view.widgets.UiUtils

internal suspend fun BackupRestoreActivity.cloudBackupSelectedCoroutine(agent: RemoteBackupAgent) {
    try {
        val msg = getString(R.string.back_up_progress)
        val builder = MaterialAlertDialogBuilder(this)
        val binding = DialogBinding.inflateProgressDialog(LayoutInflater.from(this))
        (binding.progressMessage as android.widget.TextView).text =
            msg
        builder.setView(binding.getRoot())
        builder.setCancelable(false)
        // Not cancelable, so the user cannot dismiss it while the backup runs; the finally block
        // closes it.
        progressDialog = builder.show()

        val backind =
            preferences().getBoolean("b_d_p",
                true
            )
        // Both result kinds carry a string resource id as message; an exception shows the generic
        // failure toast instead.
        val result = agent.backup(this, backind)

        when (result) {
            is RemoteBackupResult.Success -> {
                UiUtils.showToast(
                    this,
                    getString(result.message))
            }
            is RemoteBackupResult.Failure -> {
                UiUtils.showToast(
                    this,
                    getString(result.message))
            }
        }
    } catch (exp: Exception) {
        UiUtils.showToast(
            this,
            getString(R.string.back_up_failure))
    } finally {
        progressDialog?.dismiss()
    }
}
