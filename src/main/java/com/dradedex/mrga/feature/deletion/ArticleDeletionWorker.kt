/*
 * Runs as a WorkManager coroutine job with two parallel tasks. When the auto_delete_articles
 * preference is on, it counts the articles whose links are older than the configured expiry. It
 * also clears every entry of deletedArticlesDao. Both tasks run as children of one block on the IO
 * dispatcher, which returns only after both finish.
 */
package com.dradedex.mrga.feature.deletion

import android.content.Context
import android.preference.PreferenceManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.blockfilter.ArticleDao
import app.blockfilter.KeyedListDao
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticleDeletionWorker(context : Context, params : WorkerParameters,
                            private val articleDao : ArticleDao,
                            private val deletedArticlesDao: KeyedListDao) :
        CoroutineWorker(context, params) {
    private val preferences =
            context.getSharedPreferences(
                    PreferenceManager.getDefaultSharedPreferencesName(context),
                    Context.MODE_PRIVATE)

    override suspend fun doWork(): Result {
        return try {
            var articlesCount = 0
            withContext(Dispatchers.IO) {
                launch {
                    if (preferences.getBoolean("auto_delete_articles", false)) {
                        val autoDeleteArticles =
                                preferences.getString("article_expiry", "30")?.toInt() ?: 30
                        val numDaysInMillis = TimeUnit.DAYS.toMillis(autoDeleteArticles.toLong())
                        val articleLinksToDelete =
                                articleDao.getArticleLinksSince(System.currentTimeMillis() -
                                        numDaysInMillis)
                        articlesCount = articleDao.countArticlesByLinks(articleLinksToDelete)
                    }
                }

                launch {
                    deletedArticlesDao.clearEntries()
                }
            }
            // An exception thrown in either child is rethrown by withContext and caught below, so
            // the job then reports failure instead of success.
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
