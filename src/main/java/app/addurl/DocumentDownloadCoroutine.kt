package app.addurl

import app.article.ArticleInfo
import app.logging.Logs
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Downloads one page for the article downloader: fetches its HTML, extracts the readable article, writes the
 * readable text and the page to their files and saves the images it shows. A failed page is added to [failedLinks].
 */
class DocumentDownloadCoroutine(
    private val downloader: Downloader,
    private val downloadInput: DownloadInput,
    private val link: String,
    private val audioUrl: Ref.ObjectRef<String?>,
    private val textFilePath: String,
    private val failedLinks: MutableSet<String>,
    private val htmlFilePath: String,
    private val document: Ref.ObjectRef<Document?>,
    private val articleInfo: Ref.ObjectRef<ArticleInfo?>,
    private val audioLocalPath: Ref.ObjectRef<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        downloader.queueNotificationIfEmpty(downloadInput.feedInfo?.name, link, audioUrl.element, link, 10)
        try {
            if (!downloader.ensureFile(textFilePath, 5, scope) || !downloader.ensureFile(htmlFilePath, 5, scope)) {
                failedLinks.add(link)
                return
            }
            scope.ensureActive()
            val html = downloader.stringFetchService.fetch(link)
            val page = Jsoup.parse(html, link)
            document.element = page
            val info = ArticleInfo.extract(link, html)
            articleInfo.element = info
            val readable = downloadInput.feedInfo?.content ?: info?.contentHtml ?: downloadInput.feedInfo?.description
            File(textFilePath).writeText(readable ?: "")
            File(htmlFilePath).writeText(html)
            val images = Jsoup.parse(readable ?: "", link).select("img[src]")
                .map { it.absUrl("src") }
                .filter { it.isNotBlank() }
            audioUrl.element?.let { audioLocalPath.element = it }
            scope.ensureActive()
            downloader.downloadImages(images, scope)
        } catch (e: Exception) {
            Logs.log("Could not download $link: $e")
            failedLinks.add(link)
        }
    }
}
