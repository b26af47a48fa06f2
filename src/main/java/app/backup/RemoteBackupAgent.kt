package app.backup

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

/**
 * A cloud storage that backups are uploaded to, listed from and restored from (Google Drive,
 * Dropbox). The companion holds the backup settings that every agent shares.
 */
interface RemoteBackupAgent {

    /** Whether an account is connected, so that backups can be uploaded. */
    fun isAvailable(): Boolean

    /** Zips the app's data (see [packZipFileForBackup]) and uploads it. */
    suspend fun backup(context: Context, isAutoBackup: Boolean): BackupResult2

    /** Downloads [file] and restores it with [password] (the default key when empty). */
    suspend fun restore(context: Context, password: String?, file: DisplayableFile): BackupResult2

    /** The backups found in the storage, newest first. */
    suspend fun listBackups(): List<DisplayableFile>

    /** Deletes the backups made before [time] (millis). */
    suspend fun deleteBackupsBefore(time: Long)

    fun getBackupUiData(context: Context): BackupUiData

    fun signIn(fragment: Fragment)

    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?)

    fun setup(activity: AppCompatActivity)

    /** The connected account's name or e-mail. */
    fun getRemoteName(): String?

    fun logOut(activity: AppCompatActivity, onSuccess: () -> Unit, onFailure: () -> Unit)

    fun logIn(activity: AppCompatActivity)

    /** The id that tags this agent's rows and intents ("Drive", "Dropbox"). */
    fun getAccountId(): String

    /** Sets where backups go and reconnects a stored account. */
    fun upload(
        context: Context,
        backupFilePrefix: String,
        cloudParentFolderName: String,
        dbName: String,
        samplePrefName: String,
        listener: BackupListener? = null,
    )

    /**
     * Sets the agent up for the backups: the backup files' prefix, the cloud folder, the database and the
     * preferences file that a backup holds (the alarm's name for [upload] without a listener).
     */
    fun configure(
        context: Context,
        backupFilePrefix: String,
        cloudParentFolderName: String,
        dbName: String,
        samplePrefName: String,
    ) = upload(context, backupFilePrefix, cloudParentFolderName, dbName, samplePrefName, null)

    companion object {
        private const val KEY_PASSWORD = "b_p"
        private const val KEY_WIFI_ONLY = "b_w_o"
        private const val KEY_FREQUENCY = "b_f"
        private const val KEY_EXPIRY = "b_e"
        private const val DEFAULT_FREQUENCY = "1"
        private const val DEFAULT_EXPIRY = "30"

        @JvmStatic
        fun getAgents(): List<RemoteBackupAgent> = listOf(DriveRemoteBackupRestoreAgent, DropboxBackupAgent)

        @JvmStatic
        fun get(accountId: String?): RemoteBackupAgent? = getAgents().firstOrNull { it.getAccountId() == accountId }

        /** The backup password that the user set, or null. */
        @JvmStatic
        fun readStoredKey(context: Context): String? =
            PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_PASSWORD, null)

        @JvmStatic
        fun storeKey(context: Context, password: String?) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_PASSWORD, password).apply()
        }

        /** The password of a cloud backup: the one the user set (a backup made with it is protected). */
        @JvmStatic
        fun getAccountName(context: Context): String? = readStoredKey(context)

        /** The key that backups without a user password are encrypted with. */
        @JvmStatic
        fun getPrefsFileName(): String = "dradedex.backup.default.key"

        /** Whether automatic backups wait for Wi-Fi. */
        @JvmStatic
        fun isStoredFlagSet(context: Context): Boolean =
            PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_WIFI_ONLY, false)

        /** Days between automatic backups ("1", "7" or "30"). */
        @JvmStatic
        fun getBackupFrequency(context: Context): String =
            PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_FREQUENCY, DEFAULT_FREQUENCY) ?: DEFAULT_FREQUENCY

        /** Days between automatic backups, as the backup alarm reads them ([getBackupFrequency]). */
        @JvmStatic
        fun getStoredAccount(context: Context): String = getBackupFrequency(context)

        /** Days a cloud backup is kept ("0" keeps every backup). */
        @JvmStatic
        fun getBackupExpiry(context: Context): String =
            PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_EXPIRY, DEFAULT_EXPIRY) ?: DEFAULT_EXPIRY

        /** Stores the expiry option chosen in the dialog (its row's tag). */
        @JvmStatic
        fun open(context: Context, days: String) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_EXPIRY, days).apply()
        }

        /** Stores the frequency option chosen in the dialog (its row's tag). */
        @JvmStatic
        fun launch(context: Context, days: String) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_FREQUENCY, days).apply()
        }
    }
}
