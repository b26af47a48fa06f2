package parsing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import content.ArticleFetcher
import io.reactivex.rxjava3.functions.Function
import org.jsoup.Jsoup
import java.net.HttpURLConnection
import java.net.URL

/**
 * Turns a download of the sync's notification-picture loader (ActionDispatcher's SyncService case) into the
 * picture: a picture is decoded as it is; an article's page is read for its lead picture (Open Graph or
 * Twitter card, else its first image), which is then downloaded and decoded. The bitmap is scaled down to
 * notification size; a page without a picture fails, and the sync goes on without a picture.
 */
class ArticleParser : Function<Any, Bitmap> {

    override fun apply(t: Any): Bitmap {
        val content = t as ArticleFetcher.Content
        val isImage = content.contentType?.startsWith("image/") == true
        if (isImage) {
            return decode(content.bytes) ?: throw IllegalStateException("Not a picture: ${content.url}")
        }
        val pictureUrl = leadPicture(content)
            ?: throw IllegalStateException("No picture in the article: ${content.url}")
        return decode(download(pictureUrl)) ?: throw IllegalStateException("Not a picture: $pictureUrl")
    }

    private fun leadPicture(content: ArticleFetcher.Content): String? {
        val document = Jsoup.parse(String(content.bytes, Charsets.UTF_8), content.url)
        val candidates = listOf(
            document.selectFirst("meta[property=og:image]")?.absUrl("content"),
            document.selectFirst("meta[name=twitter:image]")?.absUrl("content"),
            document.selectFirst("img[src]")?.absUrl("src"),
        )
        return candidates.firstOrNull { !it.isNullOrBlank() }
    }

    private fun download(address: String): ByteArray {
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    /** Decodes [bytes], sampled down so that neither side is much larger than [MAX_SIDE]. */
    private fun decode(bytes: ByteArray): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= MAX_SIDE && bounds.outHeight / (sample * 2) >= MAX_SIDE) {
            sample *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }

    companion object {
        private const val TIMEOUT_MS = 15_000
        private const val MAX_SIDE = 512

        @JvmField
        val INSTANCE = ArticleParser()
    }
}
