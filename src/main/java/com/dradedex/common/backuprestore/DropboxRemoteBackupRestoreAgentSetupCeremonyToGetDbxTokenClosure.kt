/*
 * Finishes a Dropbox sign-in each time the hosting activity resumes: on an IO coroutine it reads
 * the token from Auth and compares it with the one saved in DropboxBackupAgent.prefs. A new token
 * is saved and wrapped in a DbxClientV2, and that client and the account email are stored on
 * DropboxBackupAgent. The listener hears onConnecting, then onConnected or onConnectionFailed.
 * Listener calls and observer removal run on the main thread.
 */
package com.dradedex.common.backuprestore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.backup.DropboxBackupAgent
import app.backup.DropboxLogOutJob
import com.dropbox.core.android.Auth
import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.v2.DbxClientV2
import androidx.appcompat.app.AppCompatActivity
import localcloud.LocalDropboxRequestor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DropboxRemoteBackupRestoreAgentSetupCeremonyToGetDbxTokenClosure(private val activity: AppCompatActivity, private val firstRun: Boolean) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val accessToken: String? = Auth.getOAuth2Token()
                val prefs = DropboxBackupAgent.prefs
                val prefsToken = prefs.getString("d_a_t", null)

                // A null token means no sign-in has completed, and a token equal to the saved one
                // was already handled, so both cases skip the reconnect.
                if (accessToken != null && prefsToken != accessToken) {
                    withContext(Dispatchers.Main.immediate) {
                        DropboxBackupAgent.listener?.onConnecting()
                    }

                    withContext(Dispatchers.IO) {
                        DropboxLogOutJob()
                    }

                    DropboxBackupAgent.prefs.edit().putString("d_a_t", accessToken).apply()
                    val filePrefix = DropboxBackupAgent.filePrefix
                    // filePrefix is passed as the client identifier, requests go through
                    // LocalDropboxRequestor, and failed requests are retried up to 5 times.
                    val dbxClient = DbxClientV2(DbxRequestConfig.newBuilder(filePrefix).withHttpRequestor(LocalDropboxRequestor.INSTANCE).withAutoRetryEnabled(5).build(), accessToken)
                    DropboxBackupAgent.client = dbxClient
                    // This account lookup is a network call, so it must stay on the IO coroutine;
                    // a null email is saved as is.
                    val dropboxUserName = dbxClient.users()?.currentAccount?.email
                    DropboxBackupAgent.accountName = dropboxUserName
                    DropboxBackupAgent.prefs.edit().putString("d_u_n", DropboxBackupAgent.accountName).apply()

                    withContext(Dispatchers.Main.immediate) {
                        DropboxBackupAgent.listener?.onConnected()
                        activity.lifecycle.removeObserver(this@DropboxRemoteBackupRestoreAgentSetupCeremonyToGetDbxTokenClosure)
                    }
                } else if (!firstRun) {
                    withContext(Dispatchers.Main.immediate) {
                        activity.lifecycle.removeObserver(this@DropboxRemoteBackupRestoreAgentSetupCeremonyToGetDbxTokenClosure)
                    }
                }
            } catch (e: Exception) {
                // Any failure, including one from the account lookup, reaches the listener, and
                // the observer stays attached.
                e.printStackTrace()
                withContext(Dispatchers.Main.immediate) {
                    DropboxBackupAgent.listener?.onConnectionFailed()
                }
            }
        }
    }
}
