/*
 * Keeps one shared Google Drive connection in a singleton and uses it to back up, list and restore
 * app data. upload() has to run first: it stores the zip prefix, database name, preference name
 * and folder name in lateinit fields, which backup, restore, listing and client creation all read,
 * and it connects at once if an account is already signed in. Accounts arrive through setup's
 * silent sign-in or through the picker that signIn and logIn launch, whose result comes back in
 * onActivityResult. Each route ends in createDriveClient. Backup, restore and listing run on the
 * IO dispatcher and treat a null client as not connected, and logOut clears that state.
 */
package app.backup

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.backup.BackupResult2.Failure
import app.backup.BackupResult2.Success
import app.dispatch.DispatchCallbacks
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import localcloud.LocalDriveTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File
import com.dradedex.plenary.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Comparator

/**
 * One instance serves every caller, so a sign-in or log-out made from one screen changes what all
 * other screens see.
 */
object DriveRemoteBackupRestoreAgent : RemoteBackupAgent {

    /**
     * Stays null until createDriveClient runs. Backup, restore and listing test it first and skip
     * the network entirely when it is missing.
     */
    internal var client: DriveStorage? = null
    private var account: GoogleSignInAccount? = null
    private var accountEmail: String? = null
    /**
     * These four are assigned only in upload(). Reading one earlier, for example through
     * createDriveClient or getBackupUiData, throws UninitializedPropertyAccessException.
     */
    private lateinit var zipPrefix: String
    private lateinit var dbName: String
    private lateinit var samplePrefName: String
    private lateinit var cloudParentFolderName: String

    /**
     * Receives onConnected from onSignedIn. It is replaced on each upload() call.
     */
    @JvmField
    var statusCallback: BackupListener? = null
    /**
     * True only when the client, the account and the email are all set, as onSignedIn and upload's
     * signed-in branch do.
     */
    override fun isAvailable(): Boolean =
        client != null && account != null && accountEmail != null

    override suspend fun backup(
        context: Context,
        isAutoBackup: Boolean,
    ): BackupResult2 {
        return withContext(Dispatchers.IO) {
            val driveClient = client ?: return@withContext Failure(
                R.string.back_up_failure_not_connected
            )


            // Built from the same prefix that listBackups filters on, so the uploaded file shows
            // up in the list afterwards.
            val fileName = createBackupFileName(zipPrefix)
            val accountName = RemoteBackupAgent.getAccountName(context)
            val file = packZipFileForBackup(
                zipPrefix,
                context,
                dbName,
                fileName,
                samplePrefName,
                isAutoBackup
            )

            if (file != null) {
                try {
                    driveClient.uploadFile(
                        file,
                        fileName,
                        !accountName.isNullOrEmpty()
                    )
                } finally {
                    if (file.exists())
                        file.delete()
                }
                Success(R.string.back_up_success)
            } else {
                Failure(R.string.back_up_failure)
            }
        }
    }

    override fun getBackupUiData(context: Context): BackupUiData {
        return BackupUiData(
            context.getString(R.string.google_drive),
            context.getString(R.string.google_drive_msg, context.getString(R.string.app_name), cloudParentFolderName),
            R.drawable.drive_image,
            "By connecting to Google drive, You agree to Google drive's <a href=\"https://support.google.com/drive/answer/2450387?hl=en\">\n" +
                    "       Privacy policy\n" +
                    "    </a> and <a href=\"https://www.google.com/drive/terms-of-service/\">\n" +
                    "       Terms of Service\n" +
                    "    </a>")
    }

    override suspend fun listBackups(): List<DisplayableFile> {
        return withContext(Dispatchers.IO) {
            // Without a client the result is an empty list rather than an error.
            val driveClient = client ?: return@withContext emptyList<DisplayableFile>()
            val remoteFileList = driveClient.listDriveFiles()


            // Files without a created time, or whose names lack zipPrefix, are dropped. The null
            // check also protects the comparator, which dereferences the time with !!.
            val listOfFiles: List<File> = remoteFileList.files.filter {
                it.createdTime != null && it.name.startsWith(zipPrefix)
            }
            listOfFiles.sortedWith(CreatedTimeComparator()).map {
                // The flag is true only when appProperties holds "ipp" equal to "true". Missing
                // properties give false.
                val backupType = it.appProperties?.get("ipp") == "true"
                DisplayableFile(it.name, it.createdTime.value, it.id, backupType)
            }
        }
    }


    /**
     * Orders newest first because it compares o2 against o1. For times 100 and 200,
     * compare(file100, file200) returns 200.compareTo(100), which is 1, so the 200 file sorts
     * ahead.
     */
    class CreatedTimeComparator : Comparator<File> {
        override fun compare(o1: File?, o2: File?): Int {
            return o2?.createdTime?.value?.compareTo(o1?.createdTime?.value!!)!!
        }

    }



    /**
     * Setup, signIn, logIn and logOut share these options (default sign-in, email and the
     * DRIVE_FILE scope), so every GoogleSignIn client is configured alike.
     */
    fun getGoogleSignInOptions(): GoogleSignInOptions =
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(DriveScopes.DRIVE_FILE))
            .build()

    /**
     * With a remembered account the client is built directly. Otherwise the picker is launched
     * under RC_SIGN_IN and its result is handled by onActivityResult.
     */
    override fun signIn(fragment: Fragment) {
        val googleSignInOptions = getGoogleSignInOptions()
        val account = GoogleSignIn.getLastSignedInAccount(fragment.requireContext())
        if (account == null) {
            val googleSignInClient = GoogleSignIn.getClient(fragment.requireContext(), googleSignInOptions)
            fragment.startActivityForResult(googleSignInClient.signInIntent, RC_SIGN_IN)
        } else {
            createDriveClient(fragment.requireContext(), account)
        }
    }

    override fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, a cancelled result and null data are all ignored without changing
        // any state.
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                // Turns the sign-in result into a Task. A null result becomes an internal-error
                // exception, a successful status with an account becomes the result, and anything
                // else fails with the returned status.
                val task: Task<GoogleSignInAccount> = when {
                    googleSignInResult == null -> Tasks.forException(
                        ApiExceptionUtil.fromStatus(
                            Status.RESULT_INTERNAL_ERROR
                        )
                    )
                    googleSignInResult.status.isSuccess && googleSignInResult.signInAccount != null -> {
                        Tasks.forResult(googleSignInResult.signInAccount!!)

                    }
                    else -> Tasks.forException(ApiExceptionUtil.fromStatus(googleSignInResult.status))
                }
                task.addOnSuccessListener { onSignedIn(context, it) }
                // Failures are delivered on the main thread to DispatchCallbacks.DEFAULT.
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, DispatchCallbacks.DEFAULT)
            }
        }
    }

    override suspend fun restore(
        context: Context,
        password: String?,
        file: DisplayableFile,
    ): BackupResult2 {
        return withContext(Dispatchers.IO) {
            // Shared by three cases: a missing download stream, a restore that returns false, and
            // any unexpected exception.
            val error = Failure(R.string.generic_error_message)
            try {
                val driveClient = client ?: return@withContext Failure(
                    R.string.back_up_failure_not_connected
                )
                val inputStream = driveClient.downloadFile(file.id).second ?: return@withContext error
                // A null password is passed on as an empty string.
                if (restoreFromInputStream(context, inputStream, dbName, samplePrefName, password ?: "")) {
                    Success(R.string.restore_success)
                } else {
                    error
                }
            } catch (e: BackupException) {
                // The backup could not be opened with the given password
                Failure(R.string.restore_failure_wrong_password, true)
            } catch (e: Exception) {
                // Any other exception is printed and mapped to the generic error. A missing client
                // keeps its own not-connected message.
                e.printStackTrace()
                error
            }
        }
    }

    override fun setup(activity: AppCompatActivity) {
        val options = getGoogleSignInOptions()
        // No UI is shown. Only success is handled, so a failed silent sign-in leaves the current
        // state as it was.
        val signInAccountTask = GoogleSignIn.getClient(activity, options).silentSignIn()
        signInAccountTask.addOnSuccessListener { onSignedIn(activity, it) }
    }

    override fun getRemoteName(): String? = accountEmail

    override suspend fun deleteBackupsBefore(time: Long) = deleteFiles(time)

    /** A Google account signed in: connect to its Drive and tell the listener. */
    private fun onSignedIn(context: Context, account: GoogleSignInAccount) {
        this.account = account
        accountEmail = account.email
        // The client exists before the listener hears onConnected, so the listener can use the
        // agent immediately.
        createDriveClient(context, account)
        statusCallback?.onConnected()
    }

    override fun logOut(
        activity: AppCompatActivity,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) {
        val options = getGoogleSignInOptions()
        val task = GoogleSignIn.getClient(activity, options).signOut()
        // Local state is cleared before signOut finishes, which makes isAvailable false right
        // away.
        client = null
        account = null
        accountEmail = null
        // signOut() has forgotten the account on this device as it returns; Play services' own part (none here) may fail
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD) { onSuccess() }

    }

    override fun logIn(activity: AppCompatActivity) {
        val googleSignInOptions = getGoogleSignInOptions()
        val account = GoogleSignIn.getLastSignedInAccount(activity)
        if (account == null) {
            val googleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions)
            activity.startActivityForResult(googleSignInClient.signInIntent, RC_SIGN_IN)
        } else {
            // Builds the client for a remembered account without recording the account or its
            // email.
            createDriveClient(activity, account)
        }
    }

    override fun upload(
        context: Context,
        backupFilePrefix: String,
        cloudParentFolderName: String,
        dbName: String,
        samplePrefName: String,
        listener: BackupListener?,
    ) {
        // Despite its name, this method transfers nothing. It stores the settings that every other
        // method here reads, so it must run before them.
        this.zipPrefix = backupFilePrefix
        this.dbName = dbName
        this.samplePrefName = samplePrefName
        this.cloudParentFolderName = cloudParentFolderName
        statusCallback = listener
        // An account that is already signed in is connected immediately, but statusCallback is not
        // notified here.
        val account = GoogleSignIn.getLastSignedInAccount(context)
        if (account != null) {
            this.account = account
           accountEmail=account.email
            createDriveClient(context, account)
        }

    }


    /**
     * Links the picker launched by signIn and logIn to the check in onActivityResult.
     */
    private const val RC_SIGN_IN = 971

    override fun getAccountId(): String = "Drive"
    private fun createDriveClient(context: Context, account: GoogleSignInAccount) {
        val credential = GoogleAccountCredential.usingOAuth2(context, listOf(DriveScopes.DRIVE_FILE))
        credential.selectedAccount = account.account
        // Reads zipPrefix as the application name, so upload() must have set it first.
        val drive = Drive.Builder(LocalDriveTransport(), GsonFactory(), null).setApplicationName(zipPrefix).build()
        // Replaces any earlier client, and later backups, listings and restores use this new one.
        client = DriveStorage(drive, cloudParentFolderName)
    }
}
