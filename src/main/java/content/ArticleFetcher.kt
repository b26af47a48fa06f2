package content

import android.webkit.WebSettings
import com.dradedex.mrga.sync.SyncService
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable

/**
 * Downloads what [url] points at (an article's page or its picture) for the sync's notification picture
 * (ActionDispatcher's SyncService case); the sync retries it on failure, keeps the downloads with content
 * ([app.dispatch.SyncFilters.CONTENT_FILTER]) and turns them into a bitmap ([parsing.ArticleParser]).
 */
class ArticleFetcher(
    @JvmField val service: SyncService,
    @JvmField val url: String?,
) : Callable<ArticleFetcher.Content> {

    /** A download: the address it came from (after redirects), its content type and its bytes. */
    class Content(
        @JvmField val url: String,
        @JvmField val contentType: String?,
        @JvmField val responseCode: Int,
        @JvmField val bytes: ByteArray,
    )

    override fun call(): Content {
        val address = requireNotNull(url) { "The article has no address to fetch" }
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.instanceFollowRedirects = true
            // the service's web user agent: some sites refuse requests without a browser's one
            val userAgent = runCatching { WebSettings.getDefaultUserAgent(service) }.getOrNull()
                ?: System.getProperty("http.agent")
            if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent)
            val code = connection.responseCode
            val bytes = if (code in 200..299) readAll(connection) else ByteArray(0)
            return Content(connection.url.toString(), connection.contentType, code, bytes)
        } finally {
            connection.disconnect()
        }
    }

    private fun readAll(connection: HttpURLConnection): ByteArray {
        val out = ByteArrayOutputStream()
        connection.inputStream.use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                out.write(buffer, 0, read)
                // a notification picture needs no more than this
                if (out.size() > MAX_BYTES) break
            }
        }
        return out.toByteArray()
    }

    companion object {
        private const val TIMEOUT_MS = 15_000
        private const val MAX_BYTES = 8 * 1024 * 1024
    }
}
