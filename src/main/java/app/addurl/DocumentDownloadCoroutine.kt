package app.addurl

import app.article.ArticleInfo
import app.logging.Logs
import entity.SavedArticleResource
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Downloads one page for the article downloader: fetches its HTML, extracts the readable article, writes the
 * readable text and the page to their files, saves the images it shows and the audio, and keeps the files' addresses
 * in `savedarticlesresources` (as the first commit's downloadInputJob does) for the daily clean-up. The cover image's
 * address goes in [imageUrl], for [SavedArticleDownloader]. A failed page is added to [failedLinks].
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
    private val imageUrl: Ref.ObjectRef<String?>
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
            audioUrl.element?.let { media ->
                scope.launch {
                    downloader.downloadMedia(media, link, downloadInput.feedInfo?.title ?: link, downloadInput.feedInfo?.name, this, scope)
                }
            }
            // a feed's cover image gives way to the page's last image meta tag; else the article's first image
            val imageTags = listOf("image", "og:image", "twitter:image")
            imageUrl.element = downloadInput.feedInfo?.coverImage?.let { cover ->
                page.select("meta").lastOrNull {
                    it.attr("name").lowercase() in imageTags || it.attr("property").lowercase() in imageTags
                }?.attr("content") ?: cover
            } ?: images.firstOrNull()
            scope.ensureActive()
            val downloads = (images + listOfNotNull(imageUrl.element)).distinct()
            downloader.downloadImages(downloads, scope)
            audioUrl.element?.let { downloader.savedArticleResourceMappingsDao.insert(SavedArticleResource(link, it)) }
            downloader.savedArticleResourceMappingsDao.insert(SavedArticleResource(link, link))
            downloader.savedArticleResourceMappingsDao.insertAll(downloads.map { SavedArticleResource(link, it) }.toTypedArray())
        } catch (e: Exception) {
            Logs.log("Could not download $link: $e")
            failedLinks.add(link)
        }
    }
}
