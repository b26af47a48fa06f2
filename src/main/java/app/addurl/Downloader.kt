/*
 * Downloads articles into per-app folders under filesDir and tracks each download's progress.
 * download() first makes sure the articles, images and audio folders exist, then works through the
 * inputs in chunks. For each link it launches a DocumentDownloadCoroutine, and
 * SavedArticleDownloader runs once that job completes. The two share results through Ref holders
 * and the downloadedArticles set. Each job is recorded in downloadJobs under its link, and
 * activeDownloads exposes that map. Progress notices go into a shared FileQueue that
 * observeChanges exposes, and a receiver registered at construction handles dismissed
 * notifications.
 */
package app.addurl

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import app.article.ArticleInfo
import app.blockfilter.ArticleDao
import app.blockfilter.ArticleTagMappingDao
import app.blockfilter.FeedItemDao
import app.blockfilter.TagBaseDao
import app.download.DownloadHelper
import app.logging.Logs
import app.queue.FileQueue
import okio.ByteString.Companion.encodeUtf8
import com.bumptech.glide.Glide
import entity.SavedArticle
import java.util.Random
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.nodes.Document

class Downloader
(
val prefs: SharedPreferences,
val context: Context,
val savedArticleDao: FeedItemDao,
val articleDao: ArticleDao,
val articleTagMappingDao: ArticleTagMappingDao,
val savedArticleResourceMappingsDao: TagBaseDao,
val mediaService: ArticleApi,
val stringFetchService: ContentApi
)
{

    // Lazy, so filesDir is read only on first use. The trailing slash matters because file paths
    // are built by plain concatenation, as in articlesDir + "readable" + hash + ".txt".
    val articlesDir : String by lazy {
        context.filesDir.absolutePath + "/articles/"
    }

    val imagesDir: String by lazy {
        context.filesDir.absolutePath + "/images/"
    }

    val audioDir : String by lazy {
        context.filesDir.absolutePath + "/audio/"
    }

    val glide = Glide.with(context)

    val downloadHelper = DownloadHelper(context)

    // Maps each link to its document job and feed title, with an empty string when there is no
    // title. It is a concurrent map because download writes to it from IO dispatcher threads while
    // activeDownloads may read it. A repeated link replaces the earlier entry.
    val downloadJobs: MutableMap<String, Pair<Job, String>> = java.util.concurrent.ConcurrentHashMap()

    // Launches one child of scope per URL and returns the jobs so the caller can join or cancel
    // them. ensureActive throws CancellationException once scope is cancelled, so no further
    // images are started.
    fun downloadImages(
        imageUrls: List<String>,
        scope: CoroutineScope
    ): List<Job> {
        Logs.log("Inside downloadImages $imageUrls")
        val result = mutableListOf<Job>()
        for (imageUrl in imageUrls) {
            scope.ensureActive()
            // receiverScope is set to the launched coroutine's own scope before invokeSuspend
            // runs.
            result.add(scope.launch { DownloadImageCoroutine(imageUrl, this@Downloader, scope, null).also { it.receiverScope = this }.invokeSuspend(Unit) })
        }
        return result
    }

        // Returns how many articles were saved, or -1 if a folder cannot be made or the folder
        // check throws.
        @OptIn(InternalCoroutinesApi::class)
        @SuppressLint("DefaultLocale")
        suspend fun download(
            downloadInputs: Array<DownloadInput>,
        ): Int = coroutineScope {

            val downloadedArticles = LinkedHashSet<SavedArticle>()
            val handledLinks = LinkedHashSet<String>()

            try {
                val isSuccessful = withContext(Dispatchers.IO) {
                    val articlesDirFile = FileUtils.fileWithPath(articlesDir)
                    // True only when the folder is missing and mkdirs fails. An existing folder
                    // passes without calling mkdirs.
                    val condition1 = !articlesDirFile.exists() && !articlesDirFile.mkdirs()
                    if (condition1) return@withContext false
                    val imagesDirFile = FileUtils.fileWithPath(imagesDir)
                    val condition2 = !imagesDirFile.exists() && !imagesDirFile.mkdirs()
                    if (condition2) return@withContext false
                    val audioDirFile = FileUtils.fileWithPath(audioDir)
                    val condition3 = !audioDirFile.exists() && !audioDirFile.mkdirs()
                    if (condition3) return@withContext false
                    true
                }

                if (!isSuccessful) {
                    return@coroutineScope -1
                }
            } catch (e: Exception) {
                // Any exception here, cancellation included, is reported as -1.
                return@coroutineScope -1
            }
            try {
                withContext(Dispatchers.IO) {
                    // chunked(10) turns 25 inputs into chunks of 10, 10 and 5. The inner
                    // withContext waits for every job launched inside it, so at most one chunk's
                    // document downloads run at once.
                    downloadInputs.toList().chunked(10).forEach { downloadInputsChunk ->
                        withContext(Dispatchers.IO) {
                            for (downloadInput in downloadInputsChunk) {
                                val link: String = downloadInput.link
                                // The MD5 hex of the UTF-8 link is always 32 characters, so a
                                // given link maps to the same readable and html files on every
                                // run.
                                val hash = link.encodeUtf8().md5().hex()
                                val textFilePath: String = articlesDir + "readable" + hash + ".txt"
                                val htmlFilePath: String = articlesDir + "html" + hash + ".txt"
                                // These Ref holders are shared mutable slots handed to both
                                // DocumentDownloadCoroutine and SavedArticleDownloader, so the
                                // storing step can read what the download step left in them.
                                val audioUrl = Ref.ObjectRef<String?>()
                                audioUrl.element = downloadInput.feedInfo?.audioUrl
                                val audioLocalPath = Ref.ObjectRef<String?>()
                                // an empty audio url counts as no audio
                                if (audioUrl.element?.isEmpty() == true) {
                                    audioUrl.element = null
                                }
                                val articleInfo = Ref.ObjectRef<ArticleInfo?>()
                                val document = Ref.ObjectRef<Document?>()
                                // Checked before each launch so that cancelling the download stops
                                // new links from starting.
                                ensureActive()
                                val jsoupDownloadCoroutine =
                                    launch(block = DocumentDownloadCoroutine(
                                        this@Downloader,
                                        downloadInput,
                                        link,
                                        audioUrl,
                                        textFilePath,
                                        handledLinks,
                                        htmlFilePath,
                                        document,
                                        articleInfo,
                                        audioLocalPath
                                    ))
                                val storeArticleCoroutine = SavedArticleDownloader(
                                    document,
                                    this@Downloader,
                                    link,
                                    downloadInput,
                                    articleInfo,
                                    textFilePath,
                                    htmlFilePath,
                                    audioLocalPath,
                                    downloadedArticles
                                )
                                // onCancelling = false runs the handler only at final completion,
                                // whether the job succeeded, failed or was cancelled.
                                // invokeImmediately = true runs it at once if the job has already
                                // finished.
                                jsoupDownloadCoroutine.invokeOnCompletion(
                                    onCancelling = false,
                                    invokeImmediately = true,
                                    handler = storeArticleCoroutine
                                )
                                downloadJobs[link] = Pair(
                                    jsoupDownloadCoroutine,
                                    downloadInput.feedInfo?.title ?: ""
                                )
                            }
                        }
                    }
                }
            } catch (e: CancellationException) {
                // a cancelled download still reports the articles saved so far
            }
            // A LinkedHashSet, so articles that are equal as SavedArticle values count once.
            downloadedArticles.size
        }

         /** Removes these saved articles (the article list's "remove from saved"). */
         suspend fun removeSaved(links: List<String>) = removeFromDownload(links)

         /** Removes these articles from saved (the search tab's name for [removeSaved]). */
         suspend fun delete(links: List<String>) = removeSaved(links)

         // Deletes tag mappings link by link first, then the saved feed items, then the articles.
         // An empty list skips the loop, but the two batch deletes are still called.
         suspend fun removeFromDownload(links: List<String>) {
            links.forEach { link ->
                articleTagMappingDao.deleteByLinkSuspend(link)
            }
            savedArticleDao.deleteByLinksAsync(links)
            articleDao.removeArticlesByLinks(links)
        }

         // Tries at most maxTries times. With maxTries 3, tries takes the values 0, 1 and 2 before
         // the check fails, so a file that never exists and is never created returns false after
         // three rounds. maxTries <= 0 returns false without touching the file system.
         fun ensureFile(path: String, maxTries: Int, scope: CoroutineScope): Boolean {
            if (maxTries <= 0) {
                return false
            }
            var tries = 0
            while (tries++ < maxTries) {
                scope.ensureActive()
                val file = FileUtils.fileWithPath(path)
                if (file.exists() || file.createNewFile()) {
                    return true
                }
            }
            return false
        }

        // Queues a notice only when link is null or empty, and url becomes the notice's item key.
        fun queueNotificationIfEmpty(feedName: String?, linkTitle: String, link: String?, url: String, subProgress: Int) {
            val isEmpty = link.isNullOrEmpty()
            if (isEmpty) {
                queueNotification(feedName, linkTitle, url, subProgress)
            }
        }


    companion object {

         var notificationCount = 0

         /**
          * Shared by every Downloader. queueNotification feeds it and observeChanges exposes it.
          */
         val notificationQueue = FileQueue<NotificationProgressData>()

         /**
          * Starts from a random int, so the ids counted from it will likely differ between process
          * runs.
          */
         var idCounter = AtomicInteger(Random().nextInt())

         val activeNotificationIds: MutableSet<Int> = mutableSetOf()

        /**
         * Removes the id unless it is -1, the value DeleteReceiver gets when the intent has no
         * notif_id extra. A null id also reaches remove. notificationCount is decremented in every
         * case.
         */
        fun onNotificationDismissed(id: Int?) {
            if (id == null || id != -1) {
                activeNotificationIds.remove(id)
            }
            notificationCount--
        }

        /** The downloader the DI graph made (one for the app). */
        lateinit var instance: Downloader

        fun queueNotification(feedName: String?, title: String, itemKey: String, progress: Int) {
            notificationQueue.enqueue(NotificationProgressData(itemKey, title, feedName, progress))
        }

    }

    class DeleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent gives a null id, and a missing extra gives -1.
            val id = intent?.getIntExtra("notif_id", -1)
            Logs.log("onReceive of delete intent with id $id")
            onNotificationDismissed(id)
        }
    }

    /** Each progress notice as it is queued: the download service shows it as a notification. */
    fun observeChanges(): io.reactivex.rxjava3.core.Observable<NotificationProgressData> = notificationQueue

    // Sets the shared instance, then registers a DeleteReceiver for "ACTION_DELETE" on the context
    // passed in.
    init {
        instance = this
        val deleteReceiver = DeleteReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("ACTION_DELETE")
        context.registerReceiver(deleteReceiver, intentFilter)
    }


    /** A download in progress: its job and the title of the feed it belongs to. */
    class ActiveDownload(val job: Job, val feedTitle: String)

    /** The downloads in progress, by link. */
    val activeDownloads: Map<String, ActiveDownload>
        get() = downloadJobs.mapValues { (_, value) -> ActiveDownload(value.first, value.second) }
}
