/*
 * Saves one media URL into audioDir and skips the download when a file with the derived name
 * already exists. The file is deleted when the response is unsuccessful or when anything throws.
 */
package app.addurl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okio.buffer
import okio.sink
import okio.source
import java.io.File

internal suspend fun Downloader.downloadMedia(
    url: String,
    articleUrl: String,
    title: String,
    id: String?,
    launchScope: CoroutineScope,
    scope: CoroutineScope
) {
    var file: File? = null
    try {
        val decoded = File(url)
        val name = ki.h_2.n.c(url).h().e()
        // Example: for a url ending in ep.mp3?x=1 the extension is mp3?x=1, which is trimmed to
        // mp3 so the query string stays out of the file name.
        file = File(audioDir + name + "." + decoded.extension.substringBefore("?"))
        if (file.exists()) {
            return
        }
        if (!ensureFile(file.absolutePath, 5, launchScope)) {
            return
        }

        val resp = mediaService.fetchArticle(
            url,
            ki.h_2.n.c(articleUrl).a(),
            ki.h_2.n.c(title).a(),
            ki.h_2.n.c(id ?: "").a()
        )
        scope.ensureActive()
        if (resp.isSuccessful) {
            val body = resp.body() ?: return
            val source = body.byteStream().source()
            val sink = file.sink().buffer()
            source.use { src ->
                sink.use {
                    it.writeAll(src)
                }
            }
        } else {
            file.delete()
        }
    } catch (e: Exception) {
        // Cancellation from scope.ensureActive is caught here too, so an interrupted download also
        // has its file deleted.
        file?.let { it.delete() }
    }
}
