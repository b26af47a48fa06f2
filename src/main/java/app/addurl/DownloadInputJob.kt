/*
 * Fetches the page at url, stores two copies of it on disk, starts a media download, downloads
 * images and records which resources belong to the article. Results go back through the Ref
 * holders: jsoup receives the page Document, rs receives the result of readabilityKtX.a(),
 * mediaUrl supplies the media link and imageUrl ends up holding the chosen image. ensureFile must
 * succeed for both paths before anything is fetched. Any failure, including cancellation, adds url
 * to errorUrls and returns early, so callers learn of failure from that set rather than from an
 * exception.
 */
package app.addurl

import app.logging.Logs
import entity.SavedArticleResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import okio.buffer
import okio.sink
import okio.source
import org.jsoup.nodes.Document
import java.io.ByteArrayInputStream
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.jvm.internal.Ref

internal suspend fun Downloader.downloadInputJob(
    scope: CoroutineScope,
    it: DownloadInput,
    url: String,
    htmlFile: String,
    errorUrls: MutableSet<String>,
    audioFile: String,
    jsoup: Ref.ObjectRef<Document?>,
    rs: Ref.ObjectRef<zg.a_2?>,
    mediaUrl: Ref.ObjectRef<String?>,
    imageUrl: Ref.ObjectRef<String?>
) {
    val feedN = it.feedInfo?.name
    // Progress is reported at 10 before any work and again at 30 after the fetch, where
    // jsoup.element?.v0() replaces url as the second argument when it is non-null.
    queueNotificationIfEmpty(
        feedN,
        url,
        mediaUrl.element,
        url, subProgress = 10
    )
    try {
        if (!ensureFile(htmlFile, 5, scope)) {
            errorUrls.add(url)
            return
        }
        if (!ensureFile(audioFile, 5, scope)) {
            errorUrls.add(url)
            return
        }
        scope.ensureActive()
        val html = stringFetchService.fetch(url)
        Logs.log("rawStringRespone $html")
        jsoup.element = ni.c_2.b(html)
        val rr = jsoup.element!!.outerHtml()
        val readabilityKtX = ah.a_2(url, rr)
        // A failure here does not stop the job: rs becomes null, the image list is then empty and
        // the saved content can only come from feed data.
        rs.element = try {
            readabilityKtX.a()
        } catch (e: Exception) {
            null
        }
        // Null or blank values are dropped, and when rs or its c is null the result is an empty
        // list rather than null.
        val urls = rs.element?.c?.a0("img")
            ?.map { it.c("src") }
            ?.filter { it != null && it.isNotBlank() } ?: emptyList()
        queueNotificationIfEmpty(
            feedN,
            jsoup.element?.v0() ?: url,
            mediaUrl.element,
            url,
            subProgress = 30
        )
        if (mediaUrl.element.isNullOrEmpty().not()) {
            val name = it.feedInfo?.name
            val title = it.feedInfo?.title ?: url
            val media = mediaUrl.element
            if (media != null) {
                scope.coroutineContext.ensureActive()
                // The media download runs in its own coroutine and is not awaited, so this
                // function carries on and may return before it completes.
                scope.launch {
                    downloadMedia(
                        media,
                        url,
                        title,
                        name,
                        this,
                        scope
                    )
                }
            }
        }
        imageUrl.element = it.feedInfo?.coverImage
        if (imageUrl.element != null) {
            val names = listOf(
                "image",
                "og:image",
                "twitter:image",
            )
            // The last matching image meta tag of the page replaces the cover image
            for (meta in jsoup.element!!.a0("meta")) {
                val name = meta.c("name")
                val propertyName = meta.c("property")
                val content = meta.c("content")
                if (name.lowercase(Locale.getDefault()) in names ||
                    propertyName.lowercase(Locale.getDefault()) in names
                ) {
                    imageUrl.element = content
                }
            }
        }
        // Example: with urls [a, b] and no cover image, imageUrl becomes a and [a, b] are
        // downloaded; with cover c, [a, b, c] are downloaded. With no urls and no cover, imageUrl
        // stays null.
        if (imageUrl.element != null) {
            downloadImages(
                urls.plus(imageUrl.element),
                scope
            )
        } else {
            imageUrl.element = urls.getOrNull(0)
            downloadImages(
                urls,
                scope
            )
        }
        scope.ensureActive()
        // Preference order is feed content, then feed description, then the outer HTML of
        // rs.element.c; if all three are null, nothing is written to htmlFile.
        val htmlToSave =
            (it.feedInfo?.content ?: it.feedInfo?.description ?: rs.element?.c?.outerHtml())?.let {
                ByteArrayInputStream(
                    it.toByteArray(
                        StandardCharsets.UTF_8
                    )
                ).source()
            }

        // The unmodified fetched string is what goes to the file at audioFile.
        val webpageToSave = ByteArrayInputStream(html.toByteArray(StandardCharsets.UTF_8)).source()
        val htmlSink = File(htmlFile).sink().buffer()
        val webpageSink = File(audioFile).sink().buffer()
        htmlToSave?.use { source ->
            htmlSink.use { sink -> sink.writeAll(source) }
        }

        webpageToSave.use { source ->
            webpageSink.use { sink -> sink.writeAll(source) }
        }
        val media = mediaUrl.element
        if (media != null) {
            // Every mapping is keyed by the article url and points to the media link, to the
            // article url itself and to each image url.
            savedArticleResourceMappingsDao.insert(SavedArticleResource(url, media))
        }
        savedArticleResourceMappingsDao.insert(SavedArticleResource(url, url))
        savedArticleResourceMappingsDao.insertAll(*urls.map { SavedArticleResource(url, it) }.toTypedArray())
    } catch (e: Exception) {
        errorUrls.add(url)
        return
    }
}
