/*
 * Connects the app's backup feature to Dropbox, with all configuration and the signed-in client
 * held as shared mutable state on one singleton. upload() must run first: it fills the lateinit
 * settings and, when stored credentials exist, builds the client that backup, restore and listing
 * all read. backup() zips local data and uploads it to "/parentFolder" or, when a key is stored,
 * "/protected/parentFolder". restore() downloads one file to a temporary file and hands it to
 * restoreFromInputStream. listBackups() merges both folders into one list, and logIn/logOut drive
 * the sign-in flow and the logout job.
 */
package app.backup

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dropbox.core.android.AuthActivity
import com.dradedex.common.backuprestore.DropboxRemoteBackupRestoreAgentSetupCeremonyToGetDbxTokenClosure
import com.dradedex.plenary.R
import com.dropbox.core.v2.files.Metadata
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.WriteMode
import com.dropbox.core.v2.files.GetMetadataErrorException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dropbox.core.v2.files.ListFolderErrorException
import kotlinx.coroutines.CoroutineScope
import localcloud.LocalDropboxRequestor

object DropboxBackupAgent : RemoteBackupAgent {
    /**
     * Reports ready only when both a client and an account name are set; upload() sets them
     * together, and only when both stored values are present.
     */
    override fun isAvailable(): Boolean {
        return client != null && accountName != null
    }

    /**
     * These lateinit settings are assigned in upload(); reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filePrefix: String
    lateinit var zipPrefix: String
    lateinit var dbName: String
    lateinit var parentFolder: String
    lateinit var prefs: SharedPreferences
    /**
     * Stays null until upload() finds stored credentials; every remote operation checks it first
     * and reports "not connected" when it is null.
     */
    var client: com.dropbox.core.v2.DbxClientV2? = null
    var accountName: String? = null
    lateinit var samplePrefName: String
    var listener: BackupListener? = null

    /**
     * Turns listing entries into DisplayableFile rows and skips null entries, which includes
     * folders dropped by the FileMetadata cast in DropboxFileLister. The server-modified time is
     * preferred, and the file name is parsed only as a fallback. For zipPrefix "bk" and a name
     * "bk_<date>_<time>.zip", the text after "bk_" loses ".zip" and has its underscores turned
     * into spaces, giving "<date> <time>" to match the "yyyy-MM-dd HH:mm:ss" pattern.
     */
    fun toDisplayableFiles(files: List<FileMetadata?>, isProtected: Boolean): List<DisplayableFile> {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val result = ArrayList<DisplayableFile>()
        for (metadata in files) {
            if (metadata != null) {
                var time: Long? = metadata.serverModified?.time
                if (time == null) {
                    // Fall back to the timestamp encoded in the backup file name
                    val timestamp = metadata.name.substringAfter("${zipPrefix}_", "")
                    if (timestamp.isNotEmpty()) {
                        val date = format.parse(timestamp.removeSuffix(".zip").replace("_", " "))
                        if (date != null) {
                            time = date.time
                        }
                    }
                }
                // -1 marks a file for which no time could be found.
                result.add(DisplayableFile(metadata.name, time ?: -1L, metadata.id, isProtected))
            }
        }
        return result
    }

    /**
     * Runs on the IO dispatcher and returns a result carrying a string resource instead of
     * throwing for ordinary errors.
     */
    override suspend fun backup(context: Context, isProtected: Boolean): BackupResult2 {
        return withContext(Dispatchers.IO) {
            var zipFile: File? = null
            try {
                val myClient = client
                return@withContext if (myClient != null) {
                    // Whether a key is stored, not the isProtected argument, decides the target
                    // folder; isProtected is only passed on to the zip packing.
                    val password = RemoteBackupAgent.readStoredKey(context)
                    var folderName = "/$parentFolder"
                    if (password.isNullOrEmpty()) {
                        // getMetadata throws GetMetadataErrorException when the path is missing,
                        // and that is the cue to create the folder before uploading into it.
                        try {
                            myClient.files().getMetadata("/$parentFolder")
                        } catch (e: GetMetadataErrorException) {
                            myClient.files().createFolderV2("/$parentFolder")
                        }
                    } else {
                        try {
                            myClient.files().getMetadata("/protected/$parentFolder")
                        } catch (e: GetMetadataErrorException) {
                            myClient.files().createFolderV2("/protected/$parentFolder")
                        }
                        folderName = "/protected/$parentFolder"
                    }

                    // The zip is built locally under the generated name, and that same name is
                    // used as the remote file name.
                    val backUpFileName =
                        createBackupFileName(zipPrefix)
                    zipFile = packZipFileForBackup(zipPrefix, context, dbName, backUpFileName, samplePrefName, isProtected)
                    val self = zipFile
                    if (self != null) {
                        val fileInputStream = FileInputStream(self)
                        val builder = myClient.files().uploadBuilder("$folderName/$backUpFileName")
                        // The client-modified time is truncated to whole seconds before it is
                        // sent.
                        builder.withClientModified(com.dropbox.core.util.LangUtil.truncateMillis(Date()))
                        builder.withMode(WriteMode.OVERWRITE)
                        builder.withAutorename(true)
                        // use() closes the input stream even when the upload throws.
                        fileInputStream.use { builder.uploadAndFinish(it) }
                    }
                    // The local zip is removed after a successful upload, so no temporary copy
                    // stays on the device.
                    if (zipFile != null && zipFile.exists()) {
                        zipFile.delete()
                    }
                    BackupResult2.Success(R.string.back_up_success)
                } else {
                    BackupResult2.Failure(R.string.back_up_failure_not_connected)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (zipFile != null && zipFile.exists()) {
                    zipFile.delete()
                }
                return@withContext BackupResult2.Failure(R.string.back_up_failure)
            } catch (e: Throwable) {
                if (zipFile != null && zipFile.exists()) {
                    zipFile.delete()
                }
                throw e
            }
        }
    }

    /**
     * Returns a request configuration rather than a client: filePrefix is the client identifier,
     * LocalDropboxRequestor carries the HTTP traffic, and automatic retries are capped at 5.
     * upload() wraps it in a DbxClientV2.
     */
    fun createClient(): com.dropbox.core.DbxRequestConfig {
        return com.dropbox.core.DbxRequestConfig.newBuilder(filePrefix).withHttpRequestor(LocalDropboxRequestor.INSTANCE).withAutoRetryEnabled(5).build()
    }

    override fun setup(activity: AppCompatActivity) {
        logIn(activity)
    }

    override fun getBackupUiData(context: Context): BackupUiData {
        return BackupUiData(
            title = context.getString(R.string.dropbox),
            subTitle = context.getString(R.string.dropbox_msg, context.getString(R.string.app_name), parentFolder),
            iconId = R.drawable.dropbox,
            tAndCText = "By connecting to Dropbox, You agree to Dropbox's <a href=\"https://www.dropbox.com/privacy2016\">\n" +
                    "       Privacy policy\n" +
                    "    </a> and <a href=\"https://www.dropbox.com/terms2016\">\n" +
                    "       Terms of Service\n" +
                    "    </a>"
        )
    }

    override suspend fun listBackups(): List<DisplayableFile> {
        // Listing runs on the IO dispatcher; see DropboxFileLister for how the two folders are
        // merged.
        return withContext(Dispatchers.IO) { DropboxFileLister()(this) }
    }

    override fun signIn(fragment: Fragment) {
        // Sign-in from a fragment always throws; authentication goes through logIn() instead.
        throw UnsupportedOperationException("Not supported")
    }

    override fun onActivityResult(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // No need for activity result as we send dropbox to a different activity to get their token
    }

    /**
     * Downloads the chosen file by its id to a fixed temporary path in filesDir, so each restore
     * overwrites the previous temporary file. A null password is passed on as "".
     */
    override suspend fun restore(context: Context, password: String?, file: DisplayableFile): BackupResult2 {
        return withContext(Dispatchers.IO) {
            var zipFile: File? = null
            try {
                val myClient = client
                return@withContext if (myClient != null) {
                    zipFile = File(context.filesDir.absolutePath + "/tempDropboxRestore")
                    FileOutputStream(zipFile).use { myClient.files().download(file.id).download(it) }
                    val fileInputStream = FileInputStream(zipFile)
                    val isSuccess = restoreFromInputStream(
                        context,
                        fileInputStream,
                        dbName,
                        samplePrefName,
                        password ?: ""
                    )
                    // A false return from restoreFromInputStream is reported as a generic error,
                    // not as a wrong password.
                    if (!isSuccess) {
                        if (zipFile != null && zipFile.exists()) {
                            zipFile.delete()
                        }
                        return@withContext BackupResult2.Failure(R.string.generic_error_message)
                    }
                    if (zipFile != null && zipFile.exists()) {
                        zipFile.delete()
                    }
                    BackupResult2.Success(R.string.restore_success)
                } else {
                    BackupResult2.Failure(R.string.back_up_failure_not_connected)
                }
            } catch (ex: BackupException) {
                if (zipFile != null && zipFile.exists()) {
                    zipFile.delete()
                }
                return@withContext BackupResult2.Failure(R.string.restore_failure_wrong_password, true)
            } catch (e: Exception) {
                e.printStackTrace()
                if (zipFile != null && zipFile.exists()) {
                    zipFile.delete()
                }
                return@withContext BackupResult2.Failure(R.string.generic_error_message)
            } catch (e: Throwable) {
                // Unlike the branches above, this delete runs without an exists() check; delete()
                // just returns false when the file is absent.
                if (zipFile != null) {
                    zipFile.delete()
                }
                throw e
            }
        }
    }

    override fun getRemoteName(): String? = accountName

    /**
     * Deletion by age is delegated to deleteFiles with the same cutoff time.
     */
    override suspend fun deleteBackupsBefore(time: Long) = deleteFiles(time)

    override fun logOut(activity: AppCompatActivity, onSuccess: () -> Unit, onFailure: () -> Unit) {
        // Fire-and-forget: the job runs on GlobalScope, so it is tied to no lifecycle and the
        // caller learns the outcome only through the callbacks.
        GlobalScope.launch(Dispatchers.IO) { LogoutCoroutine(onSuccess, onFailure)(this) }
    }

    /**
     * Throws when the key resource still holds "Dummy" (compared ignoring case). It then checks
     * which activities handle "db-<key>://1/connect". None is a configuration error and throws;
     * more than one shows an alert and skips authentication; exactly one must belong to this
     * package, or it throws. Only that last case launches AuthActivity.
     */
    override fun logIn(activity: AppCompatActivity) {
        val dropboxKey = activity.getString(R.string.dropbox_key)
        if (dropboxKey.equals("Dummy", true)) {
            throw IllegalArgumentException(
                "dropbox_key not provided in strings.xml"
            )
        }
        val intent = Intent(Intent.ACTION_VIEW)
        var capableOfHandlingAuth = false
        val scheme: String = "db-$dropboxKey"
        intent.data = Uri.parse("$scheme://1/connect")
        val resolveInfos: List<ResolveInfo> = activity.packageManager.queryIntentActivities(intent, 0)
        if (resolveInfos == null || resolveInfos.size === 0) throw IllegalStateException(
            "URI scheme in your app's " + "manifest is not set up correctly. You should have a " + AuthActivity::class.java.getName() + " with the " + "scheme: " + scheme
        )
        if (resolveInfos.size > 1) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.setTitle("Security alert")
            builder.setMessage("Another app on your phone may be trying to pose as the app you are currently using. The malicious app can't access your account, but linking to Dropbox has been disabled as a precaution. Please contact support@dropbox.com.")
            builder.setPositiveButton("OK", null)
            builder.show()
        } else {
            val pkgInfo: ResolveInfo = resolveInfos[0]
            if (pkgInfo == null || pkgInfo.activityInfo == null || activity.packageName != pkgInfo.activityInfo.packageName) throw IllegalStateException(
                "There must be a " + AuthActivity::class.java.getName() + " within your app's " + "package registered for your URI scheme (" + scheme + "). However, " + "it appears that an activity in a different package is registered for that scheme instead. " + "If you have multiple apps that all want to use the same access" + "token" + " pair, designate one of them to do authentication and have the other apps launch " + "it and then retrieve the token pair from it."
            )
            capableOfHandlingAuth = true
        }
        if (capableOfHandlingAuth) {
            // Static parameters are set before AuthActivity is started, because that activity
            // reads them when it launches.
            AuthActivity.setAuthParams(
                dropboxKey,
                null,
                null,
                null,
                "www.dropbox.com",
                "1",
                null,
                null,
                null,
                null
            )
            val intent2 = Intent(activity, AuthActivity::class.java)
            activity.startActivity(intent2)
        }

        // The observer is registered with true on every path that does not throw, including the
        // path that only shows the alert.
        DropboxRemoteBackupRestoreAgentSetupCeremonyToGetDbxTokenClosure(activity, true).also {
            activity.lifecycle.addObserver(it)
        }
    }

    override fun getAccountId(): String = "Dropbox"

    /**
     * Despite its name this call uploads nothing. It stores the folder, prefixes, database and
     * preference names and the listener, then builds the client from stored credentials.
     * filePrefix and zipPrefix both receive backupFilePrefix.
     */
    override fun upload(
        context: Context,
        backupFilePrefix: String,
        cloudParentFolderName: String,
        dbName: String,
        samplePrefName: String,
        listener: BackupListener?
    ) {
        parentFolder = cloudParentFolderName
        filePrefix = backupFilePrefix
        zipPrefix = backupFilePrefix
        this.dbName = dbName
        this.samplePrefName = samplePrefName
        this.listener = listener

        // The access token and user name are read from a private preferences file under two fixed
        // keys.
        prefs = context.getSharedPreferences("dradedex.backup.preferences", Context.MODE_PRIVATE)
        val accessToken = prefs.getString("d_a_t", null)
        val userName = prefs.getString("d_u_n", null)

        // Both values must be present. If either is missing, client and accountName keep whatever
        // they held before; they are not reset to null.
        if (accessToken != null && userName != null) {
            val dbxClient = com.dropbox.core.v2.DbxClientV2(createClient(), accessToken)
            client = dbxClient
            accountName = userName
        }

        // The lifecycle observer can be attached only when the context is an activity, so a plain
        // Context skips this step.
        if (context is AppCompatActivity) {
            DropboxRemoteBackupRestoreAgentSetupCeremonyToGetDbxTokenClosure(context, false).also {
                context.lifecycle.addObserver(it)
            }
        }
    }


    /**
     * Builds the merged backup list from the plain and the protected folders. A
     * ListFolderErrorException, such as a folder that does not exist yet, is swallowed, so that
     * folder adds no rows. The final order comes from PathComparator applied to the combined list.
     */
    class DropboxFileLister {

        suspend operator fun invoke(scope: CoroutineScope) = buildList {
            // With no client, the block is skipped and the result is an empty list.
            client?.run {
                try {
                    // entries of the backup folder
                    this@run.files().listFolder("/$parentFolder").entries.apply {
                        // The as? cast turns entries that are not files into null, and
                        // toDisplayableFiles then drops them.
                        sortedWith(ModifiedTimeComparator<Metadata>()).map { it as? FileMetadata }.run {
                            addAll(toDisplayableFiles(this, false))
                        }
                    }
                } catch (e: ListFolderErrorException) {
                }
                try {
                    // entries of the protected backup folder
                    this@run.files().listFolder("/protected/$parentFolder").entries.apply {
                        sortedWith(ModifiedTimeDescComparator<Metadata>()).map { it as? FileMetadata }.run {
                            addAll(toDisplayableFiles(this, true))
                        }
                    }
                } catch (e: ListFolderErrorException) {
                }
            }
        }.toList().sortedWith(PathComparator<DisplayableFile>())
    }

    /**
     * Runs DropboxLogOutJob on IO, then calls onLogout on the main thread. Any Exception from the
     * job calls onFail on the main thread instead, so exactly one callback runs unless a
     * non-Exception Throwable escapes.
     */
    class LogoutCoroutine(private val onLogout: () -> Unit,
        private val onFail: () -> Unit) {

        suspend operator fun invoke(scope: CoroutineScope) = try {
            withContext(Dispatchers.IO) { DropboxLogOutJob()(this) }
            // Main.immediate runs the callback at once when the caller is already on the main
            // thread, and otherwise switches to it.
            withContext(Dispatchers.Main.immediate) {
                onLogout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main.immediate) {
                onFail()
            }
        }
    }
}
