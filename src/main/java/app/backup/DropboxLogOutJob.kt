package app.backup

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Disconnects Dropbox: revokes the stored access token, forgets the client and the account
 * and removes them from the backup preferences.
 */
class DropboxLogOutJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val agent = DropboxBackupAgent
        val client = agent.client
        agent.client = null
        agent.accountName = null
        try {
            client?.auth()?.tokenRevoke()
        } finally {
            try {
                agent.prefs.edit().remove("d_a_t").remove("d_u_n").apply()
            } catch (e: UninitializedPropertyAccessException) {
                // never set up: nothing stored
            }
        }
    }
}
