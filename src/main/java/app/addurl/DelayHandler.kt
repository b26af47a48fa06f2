package app.addurl

import app.article.ArticleInfo
import app.logging.Logs
import entity.SavedArticle
import java.util.Date
import kotlin.jvm.internal.Ref
import org.jsoup.nodes.Document

/**
 * Runs when a page's download ends: stores the saved article (its title, byline, files and cover image) and
 * counts it in [downloadedArticles]. A page that was cancelled or could not be fetched is not stored.
 */
class DelayHandler(
    private val document: Ref.ObjectRef<Document?>,
    private val downloader: Downloader,
    private val link: String,
    private val downloadInput: DownloadInput,
    private val articleInfo: Ref.ObjectRef<ArticleInfo?>,
    private val textFilePath: String,
    private val htmlFilePath: String,
    private val audioLocalPath: Ref.ObjectRef<String?>,
    private val downloadedArticles: MutableSet<SavedArticle>
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        val page = document.element
        if (cause != null || page == null) {
            return
        }
        val info = articleInfo.element
        val feedInfo = downloadInput.feedInfo
        val now = Date()
        val image = feedInfo?.coverImage
            ?: page.select("meta[property=og:image]").attr("content").ifBlank { null }
        val article = SavedArticle(
            link,
            feedInfo?.title ?: info?.title ?: page.title(),
            feedInfo?.description ?: info?.excerpt,
            image,
            feedInfo?.author ?: info?.byline,
            textFilePath,
            htmlFilePath,
            link,
            false,
            false,
            now,
            now,
            audioLocalPath.element
        )
        try {
            downloader.savedArticleDao.insert(article)
            synchronized(downloadedArticles) { downloadedArticles.add(article) }
        } catch (e: Exception) {
            Logs.log("Could not store $link: $e")
        }
    }
}
