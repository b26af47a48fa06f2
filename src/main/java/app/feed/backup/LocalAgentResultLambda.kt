/*
 * Passes an activity result, a path and the "b_d_p" preference to the backup source, then acts on
 * the BackupResult it returns. A pending restore dismisses the progress dialog, shows a success
 * toast and restarts the app process two seconds later. The other results dismiss the dialog, and
 * backup success or failure also shows a toast. The class can be launched directly as a coroutine
 * block, and that form delegates to the no-argument invoke.
 */
package app.feed.backup

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.backup.BackupResult
import app.ui.CoroutineDelayUtils
import app.util.AppUtils
import com.jakewharton.processphoenix.ProcessPhoenix
import com.dradedex.plenary.R
import kotlinx.coroutines.launch

class LocalAgentResultLambda(
    private val handler: BackupNavigator,
    private val requestCode: Int,
    private val resultCode: Int,
    private val data: Intent?,
    private val path: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form that BackupNavigator launches: the last argument is the R8 lambda's completion slot, not needed. */
    constructor(
        handler: BackupNavigator,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        path: String,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(handler, requestCode, resultCode, data, path)

    /** Launched in a scope: handles the result (see the no-argument form). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    public suspend operator fun invoke() {
        // "b_d_p" is read from the activity's shared preferences and is true when unset. It is
        // passed through unchanged.
        val res = handler.backupSource.processOnActivityResultData(handler.activity, requestCode, resultCode, data, path, handler.activity.sharedPreferences.getBoolean("b_d_p", true))
        when (res) {
            is BackupResult.Pending -> {
                val lifecycleScope = handler.activity.lifecycleScope
                // The restart sequence runs in the activity's lifecycle scope, so it is cancelled
                // if the activity is destroyed during the two-second wait.
                lifecycleScope.launch {
                    handler.progressDialog?.dismiss()
                    AppUtils.showToast(handler.activity, handler.activity.getString(R.string.restore_success))
                    CoroutineDelayUtils.delay(2000L)
                    // ProcessPhoenix restarts the application process, so nothing after this line
                    // in the sequence can be relied on.
                    ProcessPhoenix.triggerRebirth(handler.activity)
                }
            }
            is BackupResult.Done -> {
                // Done only closes the progress dialog, with no toast.
                handler.progressDialog?.dismiss()
            }
            is BackupResult.BackupSuccess -> {
                AppUtils.showToast(handler.activity, handler.activity.getString(R.string.back_up_success))
                handler.progressDialog?.dismiss()
            }
            is BackupResult.BackupFailure -> {
                // A failure carries its message as a string resource id, which is resolved here.
                AppUtils.showToast(handler.activity, handler.activity.getString(res.message))
                handler.progressDialog?.dismiss()
            }
        }
    }
}
