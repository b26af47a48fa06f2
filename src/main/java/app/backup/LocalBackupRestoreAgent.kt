/*
 * Runs local backup and restore through document-picker results on the IO dispatcher. initialise
 * must set the prefix, database name and preference file name before anything reads them. When a
 * restore document is picked, needPassword copies it to a temporary zip and test-extracts it with
 * the stored backup password to find out whether a password must be asked for.
 * processOnActivityResultData then restores from the picked stream or, for a create request, packs
 * a zip and streams it into the chosen document. Both return paths branch on the same two request
 * codes.
 */
package app.backup

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dradedex.plenary.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object LocalBackupRestoreAgent {
    /**
     * Request codes passed with the picker intents; progressMessageRes and both result handlers
     * branch on them.
     */
    const val CREATE_BACKUP_REQUEST_CODE = 695
    const val RESTORE_BACKUP_REQUEST_CODE = 696

    /**
     * Reading any of these three lateinit fields before initialise or a setter has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dbName: String
    lateinit var samplePrefName: String
    lateinit var prefix: String

    /** The folder of the local backups: the same as [prefix]. */
    var backupFolderName: String
        get() = prefix
        set(value) {
            prefix = value
        }

    /** The name of the database that backups hold: the same as [dbName]. */
    var databaseName: String
        get() = dbName
        set(value) {
            dbName = value
        }

    /** The name of the preference file that backups hold: the same as [samplePrefName]. */
    var preferenceFileName: String
        get() = samplePrefName
        set(value) {
            samplePrefName = value
        }

    /**
     * Must run before any backup or restore, because every other member reads these fields.
     */
    fun initialise(prefix: String, dbName: String, samplePrefName: String) {
        this.prefix = prefix
        this.dbName = dbName
        this.samplePrefName = samplePrefName
    }

    /** The document picker that chooses a backup file to restore. */
    fun createOpenFilePicker(): Intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .setType("application/zip")
        .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/zip", "application/octet-stream"))

    /**
     * Returns null for any request code other than the two backup codes, meaning no progress
     * message is shown.
     */
    fun progressMessageRes(requestCode: Int):Int?{
        return when(requestCode){
            CREATE_BACKUP_REQUEST_CODE -> R.string.back_up_progress
            RESTORE_BACKUP_REQUEST_CODE -> R.string.restoring_progress
            else -> null
        }
    }

    /**
     * Returns true only for a valid zip that fails with WRONG_PASSWORD under the stored password.
     * It also returns false for other result codes, a null intent, an invalid zip, successful
     * extraction or other ZipException types.
     */
    suspend fun needPassword(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        return withContext(Dispatchers.IO) {
            var needPassword = false
            if (requestCode == RESTORE_BACKUP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                data?.also { returnedIntent ->
                    val dataUri = returnedIntent.data!!
                    // Keeps read and write access to the picked document beyond this call, so a
                    // later processOnActivityResultData can reopen the same uri.
                    context.contentResolver.takePersistableUriPermission(
                        dataUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    context.contentResolver.openFileDescriptor(dataUri, "r")?.use { parcelFdOrigin ->
                        FileInputStream(parcelFdOrigin.fileDescriptor).use { fis ->
                            val baseDir = requireNotNull(context.filesDir.parentFile)

                            // 1. Copy the selected file to the internal memory of the app
                            val toBeRestored = File(baseDir.absolutePath + "/toBeRestoredTemp.zip")
                            // A leftover copy from an interrupted earlier run is removed first.
                            if (toBeRestored.exists()) {
                                toBeRestored.delete()
                            }
                            FileOutputStream(toBeRestored).use { fis.copyTo(it) }

                            // The zip is opened without a password only to check that it is valid.
                            // Encrypted entries are not read here.
                            val zipFile = ZipFile(toBeRestored, null)
                            if (zipFile.isValidZipFile) {
                                val toBeRestoredTempDir =
                                    File(baseDir.absolutePath + "/toBeRestoredTempDir")
                                if (toBeRestoredTempDir.exists()) {
                                    toBeRestoredTempDir.deleteRecursively()
                                }
                                // A fresh, empty directory receives the probe extraction.
                                toBeRestoredTempDir.mkdir()
                                // Try the stored backup password; a wrong-password error means one must be entered
                                try {
                                    // The stored password goes through derivePassword, so this
                                    // probe uses the same password form as a real restore.
                                    val password = BackupSettings.getBackupUiData()
                                    ZipFile(toBeRestored.absolutePath, derivePassword(password).toCharArray())
                                        .extractAll(toBeRestoredTempDir.absolutePath)
                                } catch (e: ZipException) {
                                    if (e.type == ZipException.Type.WRONG_PASSWORD) {
                                        needPassword = true
                                    }
                                } catch (e: Throwable) {
                                    toBeRestoredTempDir.deleteRecursively()
                                    toBeRestored.delete()
                                    throw e
                                }
                                // The extracted files serve only as a password probe and are
                                // discarded. The real restore happens in
                                // processOnActivityResultData.
                                toBeRestoredTempDir.deleteRecursively()
                            }
                            toBeRestored.delete()
                        }
                    }
                }
            }
            needPassword
        }
    }

    /**
     * Starts from a generic failure and overwrites it per branch. For example, a restore that
     * throws BackupException yields Failure with incorrectPassWordError true, and any unrelated
     * request code yields Done.
     */
    internal suspend fun processOnActivityResultData(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        password: String?,
        usePassword: Boolean
    ): BackupResult {
        return withContext(Dispatchers.IO) {
            var backupResult: BackupResult = BackupResult.Failure(R.string.generic_error_message)
            when (requestCode) {
                RESTORE_BACKUP_REQUEST_CODE -> {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        data.also { returnedIntent ->
                            val dataUri = returnedIntent.data!!
                            context.contentResolver.takePersistableUriPermission(
                                dataUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            )
                            context.contentResolver.openFileDescriptor(dataUri, "r")?.use { parcelFdOrigin ->
                                FileInputStream(parcelFdOrigin.fileDescriptor).use { fis ->

                                    try {
                                        // A null password is passed as an empty string. A true
                                        // return means the restore is pending and is reported as
                                        // Pending.
                                        val pending = restoreFromInputStream(
                                            context,
                                            fis,
                                            dbName,
                                            samplePrefName,
                                            password ?: ""
                                        )
                                        if (pending) {
                                            backupResult = BackupResult.Pending
                                        }
                                    } catch (e: BackupException) {
                                        backupResult = BackupResult.Failure(R.string.restore_failure_wrong_password,
                                            incorrectPassWordError = true)

                                    }
                                }
                            }
                        }
                    } else {
                        // A cancelled picker or a missing intent is reported as a restore failure.
                        backupResult =
                            BackupResult.Failure(R.string.restore_failure)
                    }
                }
                CREATE_BACKUP_REQUEST_CODE -> {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        data.also { returnedIntent ->
                            val dataUri = returnedIntent.data!!
                            // The document is opened for writing. If no descriptor is returned,
                            // the generic failure is returned at once.
                            val descriptor =
                                context.contentResolver.openFileDescriptor(dataUri, "w")
                                    ?: return@withContext backupResult
                            descriptor.use { parcelFilePfd ->
                                FileOutputStream(parcelFilePfd.fileDescriptor).use { fos ->
                                    // 1. Zip the internal app files
                                    val zipFile = packZipFileForBackup(
                                        prefix,
                                        context,
                                        dbName,
                                        null,
                                        samplePrefName, usePassword
                                    )

                                    // 2. Write the zip file to the chosen document.
                                    try {
                                        // okio copies every byte of the temporary zip into the
                                        // chosen document through a buffered sink. Both ends are
                                        // closed afterwards.
                                        zipFile.source().use { source -> fos.sink().buffer().use { it.writeAll(source) } }

                                        backupResult = BackupResult.BackupSuccess(
                                            R.string.back_up_success
                                        )
                                    } finally {
                                        // The temporary zip is deleted whether or not the copy
                                        // succeeded, so an unencrypted archive copy is not left
                                        // behind in app storage.
                                        if (zipFile.exists()) {
                                            zipFile.delete()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A cancelled create picker or a missing intent is reported as a backup
                        // failure.
                        backupResult =
                            BackupResult.Failure(R.string.back_up_failure)

                    }
                }
                else -> {
                    // Results for request codes that are not handled here are marked Done rather
                    // than treated as failures.
                    backupResult = BackupResult.Done
                }
            }

            return@withContext backupResult
        }

    }

}
