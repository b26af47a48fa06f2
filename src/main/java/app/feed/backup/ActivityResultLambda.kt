/*
 * Handles a returned activity result for the backup screen. When the backup source has a progress
 * message for the request code, it builds a non-cancelable progress dialog and stores it on the
 * navigator, where result handlers dismiss it later. It then passes the result on, asking for a
 * password first when the source needs one and passing an empty password otherwise. Finally, every
 * agenda option gets the same result.
 */
package app.feed.backup

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import app.binding.DialogBinding
import app.ui.showPasswordDialog
import dialog.AlertDialogBuilder

class ActivityResultLambda(
    private val handler: BackupNavigator,
    private val requestCode: Int,
    private val resultCode: Int,
    private val data: Intent?,
) {
    public suspend operator fun invoke() {
        val progressMessage = handler.backupSource.progressMessageRes(requestCode)
        if (progressMessage != null) {
            val alertDialog = AlertDialogBuilder(handler.activity)
            val progressDialogBinding = DialogBinding.inflateProgressDialog(LayoutInflater.from(handler.activity))
            (progressDialogBinding.progressMessage as TextView).text = handler.activity.getString(progressMessage)
            alertDialog.setView(progressDialogBinding.constraintLayout)
            alertDialog.params.cancelable = false
            // The dialog is stored in the shared progressDialog field so other code can dismiss
            // it, such as LocalAgentResultLambda and the cancel path below.
            handler.progressDialog = alertDialog.create()
        }
        val needPassword = handler.backupSource.needPassword(handler.activity, requestCode, resultCode, data)
        if (needPassword) {
            // Cancelling the password prompt only dismisses the stored progress dialog.
            // handleActivityResult runs only from the callback, once a password is entered.
            handler.activity.showPasswordDialog(onCancel = { handler.progressDialog?.dismiss() }) { password: String ->
                handler.handleActivityResult(requestCode, resultCode, data, password)
            }
        } else {
            handler.handleActivityResult(requestCode, resultCode, data, "")
        }
        // This loop runs after either branch, so every agenda option sees each result whatever its
        // request code.
        for (allOption in handler.agendaOptions) {
            allOption.onActivityResult(handler.activity, requestCode, resultCode, data)
        }
    }
}
