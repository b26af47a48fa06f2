package app.backup

import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.FileList
import java.io.InputStream

/**
 * The backups folder [folderName] in a Google Drive: uploads backup files into it (marking the
 * password-protected ones with the app property "ipp"), lists and downloads them.
 */
class DriveStorage(val drive: Drive, private val folderName: String) {

    private var folderId: String? = null

    /** The id of the backups folder, created on first use. */
    private fun folderId(): String {
        folderId?.let { return it }
        val query = "mimeType='$FOLDER_MIME' and name='${folderName.replace("'", "\\'")}' and trashed=false"
        val found = drive.files().list().setQ(query).setSpaces("drive").setFields("files(id, name)").execute().files
        val id = if (!found.isNullOrEmpty()) {
            found[0].id
        } else {
            val folder = com.google.api.services.drive.model.File().setName(folderName).setMimeType(FOLDER_MIME)
            drive.files().create(folder).setFields("id").execute().id
        }
        folderId = id
        return id
    }

    fun uploadFile(file: java.io.File, fileName: String, isProtected: Boolean): com.google.api.services.drive.model.File {
        val metadata = com.google.api.services.drive.model.File()
            .setName(fileName)
            .setParents(listOf(folderId()))
            .setAppProperties(mapOf("ipp" to isProtected.toString()))
        val create = drive.files().create(metadata, FileContent("application/zip", file))
            .setFields("id, name, createdTime, appProperties")
        create.mediaHttpUploader.isDirectUploadEnabled = true
        return create.execute()
    }

    fun listDriveFiles(): FileList =
        drive.files().list()
            .setQ("'${folderId()}' in parents and trashed=false")
            .setSpaces("drive")
            .setFields("files(id, name, createdTime, appProperties)")
            .execute()

    /** The file's name and its content. */
    fun downloadFile(fileId: String): Pair<String?, InputStream?> {
        val name = drive.files().get(fileId).setFields("name").execute().name
        return name to drive.files().get(fileId).executeMediaAsInputStream()
    }

    private companion object {
        const val FOLDER_MIME = "application/vnd.google-apps.folder"
    }
}
