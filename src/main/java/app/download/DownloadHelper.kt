package app.download

import android.content.Context
import java.io.File

/** Where the article downloader keeps its files: under the app's files folder. */
class DownloadHelper(val context: Context) {

    fun dir(name: String): File = File(context.filesDir, name)
}
