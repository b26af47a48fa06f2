package app.addurl

import java.io.File

/** File helpers of the article downloader. */
object FileUtils {

    /** The file at this absolute path. */
    @JvmStatic
    fun fileWithPath(path: String): File = File(path)
}
