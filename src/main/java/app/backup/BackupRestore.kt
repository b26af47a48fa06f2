/*
 * Builds and restores the app's backup archives. packZipFileForBackup copies the backup source
 * directory into the files directory. It then zips that copy, the files directory and the database
 * directory, using AES with a password from derivePassword when a key is available.
 * restoreFromInputStream writes the stream to a temporary zip and extracts it with the matching
 * derived password; on other zip errors it unpacks the zip plainly after requireEntriesInside
 * checks its entry paths. It then clears the current database and files directories and copies the
 * extracted folders into the data directory.
 */
package app.backup

import android.annotation.SuppressLint
import android.content.Context
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.ZipInputStream
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.enums.EncryptionMethod
import okio.ByteString.Companion.encodeUtf8
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lingala.zip4j.model.ZipParameters
import org.zeroturnaround.zip.ZipUtil
import org.zeroturnaround.zip.commons.IOUtils

/**
 * Zips the app's files directory and database directory, plus a copy of the backup source
 * directory returned for [password], into [fileName] or a timestamped name built from [userId].
 * The archive is encrypted when a stored key exists, or with the default key when
 * [withdrawnAccount] is set; otherwise it is written unencrypted.
 */
@SuppressLint("SimpleDateFormat")
suspend fun packZipFileForBackup(
    userId: String,
    context: Context,
    databasePath: String,
    fileName: String?,
    password: String,
    withdrawnAccount: Boolean,
): File = withContext(Dispatchers.IO) {
    var remoteBackupTempDir: File? = null
    val prefsPath = "dradedex.backup.preferences.xml"
    val databaseDir = context.getDatabasePath(databasePath).parentFile

    // When fileName is null, createBackupFileName builds the name from userId. The name is
    // appended directly to the files directory path.
    val zipFilePath = fileName ?: createBackupFileName(userId)
    val zipFile = File(context.filesDir.path + zipFilePath)
    // Deleting any existing file first makes zip4j start a new archive instead of adding entries
    // to an old one with the same name.
    zipFile.delete()
    // With no parent directory there is nowhere to park the preferences file, so the path is
    // returned without an archive being written.
    val backupDataTempDir = context.filesDir.parentFile ?: return@withContext zipFile

    var remoteBackupDataRelated: File? = null
    var remoteBackupPrefsFile: File? = null
    val remoteBackupDir = loadBackupSource(context, password)
    if (remoteBackupDir != null) {
        val remoteFileData = File(remoteBackupDir).listFiles()
        if (!remoteFileData.isNullOrEmpty()) {
            // The copy sits inside the files directory under the source directory's own name.
            remoteBackupTempDir = File(context.filesDir.absolutePath + "/" + File(remoteBackupDir).name)
            remoteBackupTempDir.mkdir()
            // The preferences file is moved aside while the directory is copied, then put back
            for (remoteFile in File(remoteBackupDir).listFiles() ?: emptyArray()) {
                if (remoteFile.name == prefsPath) {
                    remoteBackupDataRelated = File(backupDataTempDir.absolutePath + "/" + prefsPath)
                    // The original is deleted only when the parked copy is newly created, so the
                    // copyRecursively below leaves it out.
                    if (remoteBackupDataRelated.createNewFile()) {
                        IOUtils.copy(remoteFile.inputStream(),
                            remoteBackupDataRelated.outputStream())
                        remoteFile.delete()
                    }
                    remoteBackupPrefsFile = remoteFile
                }
            }
            File(remoteBackupDir).copyRecursively(remoteBackupTempDir)
            // Puts the preferences file back into the source directory from the parked copy, then
            // removes the parked copy.
            if (remoteBackupDataRelated != null && remoteBackupPrefsFile != null) {
                remoteBackupPrefsFile.createNewFile()
                IOUtils.copy(remoteBackupDataRelated.inputStream(),
                    remoteBackupPrefsFile.outputStream())
                remoteBackupDataRelated.delete()
            }
        }
    }

    var key = RemoteBackupAgent.readStoredKey(context)
    // When readStoredKey gives null or empty and withdrawnAccount is true, the getPrefsFileName
    // value becomes the key. Restore uses the same default when its password is empty.
    if (key.isNullOrEmpty() && withdrawnAccount) {
        key = RemoteBackupAgent.getPrefsFileName()
    }

    if (key.isNullOrEmpty()) {
        val zipFileDir = ZipFile(File(zipFile.absolutePath), null)
        if (remoteBackupTempDir != null) {
            zipFileDir.addFolder(remoteBackupTempDir)
            // The copy is deleted right after it is added, so the later addFolder of the files
            // directory does not pack it a second time.
            remoteBackupTempDir.deleteRecursively()
        }
        zipFileDir.addFolder(context.filesDir)
        zipFileDir.addFolder(databaseDir)
    } else {
        // The archive password is the hex digest from derivePassword, not the key itself.
        val session = derivePassword(key)
        val zipFileDir = ZipFile(zipFile.absolutePath, session.toCharArray())
        val parameters = ZipParameters().apply {
            isEncryptFiles = true
            encryptionMethod = EncryptionMethod.AES
        }
        if (remoteBackupTempDir != null) {
            zipFileDir.addFolder(remoteBackupTempDir, parameters)
            remoteBackupTempDir.deleteRecursively()
        }
        zipFileDir.addFolder(context.filesDir, parameters)
        zipFileDir.addFolder(databaseDir, parameters)
    }
    return@withContext zipFile
}

/**
 * Restores a backup from [inputStream]: extracts it with the key derived from [password] (or the
 * default key when [password] is empty), clears the database and files directories, and copies
 * the extracted folders into the app's data directory. Returns whether anything was restored.
 * Throws [BackupException] when the password is wrong.
 */
suspend fun restoreFromInputStream(
    context: Context,
    inputStream: InputStream,
    databasePath: String,
    withdrawnAccount: String,
    password: String,
): Boolean = withContext(Dispatchers.IO) {
    val prefsPath = "dradedex.backup.preferences.xml"
    var toBeRestoredTemp: File? = null
    var toBeRestoredDir: File? = null

    try {
        val databaseDir = context.getDatabasePath(databasePath).parentFile
        // Here filesDir is the parent of context.filesDir, so the temporary zip, extraction folder
        // and restored folders all live in the app data directory.
        val filesDir = requireNotNull(context.filesDir.parentFile)
        toBeRestoredTemp = File(filesDir.absolutePath + "/toBeRestoredTemp.zip")
        toBeRestoredDir = File(filesDir.absolutePath + "/toBeRestoredDir")

        try {
            if (toBeRestoredTemp.exists()) toBeRestoredTemp.delete()
            if (toBeRestoredDir.exists()) toBeRestoredDir.deleteRecursively()
            toBeRestoredDir.mkdir()
            IOUtils.copy(inputStream, toBeRestoredTemp.outputStream())
            // Must resolve to the same key packZipFileForBackup used, or extraction fails with
            // WRONG_PASSWORD.
            val securyKey = if (password.isNotEmpty()) password else RemoteBackupAgent.getPrefsFileName()
            ZipFile(toBeRestoredTemp.absolutePath, derivePassword(securyKey).toCharArray())
                .extractAll(toBeRestoredDir.absolutePath)
        } catch (e: ZipException) {
            // A wrong password is rethrown to the outer catch, which turns it into
            // BackupException. Any other zip4j error falls through to a plain unpack.
            if (e.type == ZipException.Type.WRONG_PASSWORD) throw e
            // Fallback: unpack into the data directory and take its backupdata folder
            val backupDataNow = File(filesDir.absolutePath + "/backupdata")
            if (backupDataNow.exists()) backupDataNow.deleteRecursively()
            // Each entry name is checked before unpacking into the data directory. An entry that
            // resolves outside it throws IOException, which the outer catch turns into a false
            // result.
            requireEntriesInside(toBeRestoredTemp, filesDir)
            ZipUtil.unpack(toBeRestoredTemp, filesDir)
            // The plain unpack is expected to produce a top-level backupdata folder, whose
            // contents become the folders to restore.
            backupDataNow.copyRecursively(toBeRestoredDir)
            backupDataNow.delete()
        }

        // withdrawnAccount is passed as the password argument of loadBackupSource. Every file in
        // the returned directory except the preferences file is removed.
        val remoteBackupDir = loadBackupSource(context, withdrawnAccount)
        if (remoteBackupDir != null) {
            for (remoteFile in File(remoteBackupDir).listFiles() ?: emptyArray()) {
                if (remoteFile.name != prefsPath) remoteFile.delete()
            }
        }

        for (databaseData in databaseDir?.listFiles() ?: emptyArray()) {
            databaseData.delete()
        }
        for (data in context.filesDir.listFiles() ?: emptyArray()) {
            data.deleteRecursively()
        }

        var status: Boolean = false
        // toBeRestoredDir was created before extraction, so status becomes true even when nothing
        // was extracted.
        if (toBeRestoredDir.exists()) {
            for (fileNow in toBeRestoredDir.listFiles() ?: emptyArray()) {
                // Each top-level extracted folder is copied into a folder of the same name in the
                // data directory, which is created first when missing.
                val file = File(filesDir.absolutePath + "/" + fileNow.name)
                if (!file.exists()) file.mkdir()
                fileNow.copyRecursively(file)
            }
            status = true
        }
        status

    } catch (e: ZipException) {
        if (e.type == ZipException.Type.WRONG_PASSWORD) {
            throw BackupException("Invalid password", e)
        } else {
            e.printStackTrace()
            false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    } finally {
        if (toBeRestoredDir != null && toBeRestoredDir.exists()) toBeRestoredDir.deleteRecursively()
        if (toBeRestoredTemp != null && toBeRestoredTemp.exists()) toBeRestoredTemp.delete()
    }
}

/**
 * Reads the entry names without extracting anything and resolves each one against baseDir to its
 * canonical path. For example, with baseDir /data/app, an entry "../x" resolves to /data/x and
 * throws.
 */
private fun requireEntriesInside(archive: File, baseDir: File) {
    val basePath = baseDir.canonicalPath
    ZipInputStream(archive.inputStream()).use { zip ->
        var entry = zip.nextEntry
        while (entry != null) {
            val target = File(baseDir, entry.name).canonicalPath
            // Appending the separator means /data/app2/x does not pass as lying inside /data/app.
            if (target != basePath && !target.startsWith(basePath + File.separator)) {
                throw IOException("Archive entry outside target directory: ${entry.name}")
            }
            entry = zip.nextEntry
        }
    }
}

@SuppressLint("SimpleDateFormat")
internal fun createBackupFileName(prefix: String): String {
    val dateString = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    // The space becomes an underscore, so prefix "u1" gives u1_yyyy-MM-dd_HH:mm:ss.zip with the
    // current local time.
    return prefix + "_" + dateString.replace(" ", "_") + ".zip"
}

/**
 * Appends userPass to a fixed prefix, encodes the result as UTF-8 and returns its SHA-256 as 64
 * lowercase hex characters. Pack and restore both call it, so the same key always yields the same
 * archive password.
 */
internal fun derivePassword(userPass: String): String =
    "BNB7wURFQExmcR8nZFE9cvQkWKQcVG$userPass".encodeUtf8().sha256().hex()
