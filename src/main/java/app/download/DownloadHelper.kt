package app.download

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import java.io.File

/** Where the article downloader keeps its files: under the app's files folder. */
class DownloadHelper(val context: Context) {

    fun dir(name: String): File = File(context.filesDir, name)

    /** Shows the downloader's notification [id]. */
    @SuppressLint("MissingPermission")
    fun show(id: Int, notification: Notification) = NotificationManagerCompat.from(context).notify(id, notification)
}
