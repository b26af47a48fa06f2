/*
 * Writes the subscribed feeds of the given categories as OPML text to a document URI on the IO
 * dispatcher. It then posts the success message to the view model's snackbar relay only when the
 * write finished.
 */
package app.subscriptions

import android.content.ContentResolver
import android.net.Uri
import app.logging.Logs
import categories.CategoryAndFeeds
import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsViewModel
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ManageSubscriptionsViewModel.exportOpmlCoroutine(
    successMessage: String?,
    contentResolver: ContentResolver,
    uri: Uri,
    categoryData: List<CategoryAndFeeds>,
    title: String,
    description: String
) {
    val exported = withContext(Dispatchers.IO) {
        try {
            // When the resolver returns no descriptor, the export ends as a failure without
            // throwing.
            val pfd = contentResolver.openFileDescriptor(uri, "w") ?: return@withContext false

            pfd.use {
                FileOutputStream(it.fileDescriptor).use { fileOutputStream ->
                    // Filter out deselected items and empty categories
                    val filteredData = categoryData
                        .map { category ->
                            category.copy(feeds = category.feeds.filter { feed -> feed.subscribed })
                        }
                        .filter { category -> category.feeds.isNotEmpty() }

                    val outlines = buildOpml(filteredData, title, description)
                    Logs.log("File data ${outlines}")
                    val str = outlines.toByteArray(Charsets.UTF_8)
                    fileOutputStream.write(str)
                }
            }
            // This point is reached only after both streams have closed. Any open or write failure
            // lands in a catch branch below, which yields false, so no message is shown.
            true
        } catch (e: FileNotFoundException) {
            false
        } catch (e: IOException) {
            false
        }
    }

    if (exported) {
        // A null success message is posted as an empty string.
        snackbarRelay.accept(successMessage.orEmpty())
    }
}
