/*
 * Opens the backup source's file picker from the fragment, then disables the local-restore button
 * for one second. launchFilePicker runs it in a coroutine scope because the delay needs a suspend
 * context.
 */
package app.feed.backup

import kotlinx.coroutines.launch
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import kotlinx.coroutines.delay
import com.google.android.material.button.MaterialButton
import com.dradedex.plenary.R

class FilePickerLambda(
    private val handler: BackupNavigator,
    private val fragment: Fragment,
) {
    public suspend operator fun invoke() {
        val createOpenFilePicker: Intent = handler.backupSource.createOpenFilePicker()
        try {
            // The picker's result comes back to the fragment under request code 696.
            fragment.startActivityForResult(createOpenFilePicker, 696)
        } catch (e: ActivityNotFoundException) {
            // With no app to open the picker, only a toast is shown, and the button is still
            // disabled below.
            Toast.makeText(fragment.requireContext(), R.string.no_app_found_to_handle_request, Toast.LENGTH_SHORT).show()
        }
        fragment.view?.findViewById<MaterialButton>(R.id.btn_backup_restore_local)!!.setEnabled(false)
        // The button stays disabled for 1000 ms. delay suspends the coroutine without blocking the
        // main thread.
        delay(1000L)
        fragment.view?.findViewById<MaterialButton>(R.id.btn_backup_restore_local)!!.setEnabled(true)
    }
}

/** Runs [picker] in [scope] (the backup screen's lifecycle scope), as the local-restore button launches it. */
fun launchFilePicker(scope: kotlinx.coroutines.CoroutineScope, picker: FilePickerLambda): kotlinx.coroutines.Job =
    scope.launch { picker() }
