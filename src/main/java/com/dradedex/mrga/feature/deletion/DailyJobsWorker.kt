/*
 * Runs as a WorkManager coroutine job that removes stored files for saved article resources and
 * then trims the norreLor list. For each tag row, the result of deleteTagsForLink decides whether
 * its files are removed. File names come from the MD5 hex of the resource link and are tried in
 * order: first as an image, then as article HTML plus readable text, then as audio. The checks go
 * on only until one kind is deleted. Rows whose files were removed are handed to updateTags in one
 * call. All work runs on Dispatchers.IO, and any exception, including one from the launched child,
 * makes the result a failure.
 */
package com.dradedex.mrga.feature.deletion

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.blockfilter.BlockedArticleBaseDao
import app.blockfilter.TagBaseDao
import com.dradedex.mrga.feature.main.PlayableMedia
import com.squareup.moshi.Moshi
import entity.SavedArticleResource
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.encodeUtf8

class DailyJobsWorker(context : Context, params : WorkerParameters,
                      private val savedArticleResourceMappingsDao: TagBaseDao,
                      private val norreLorDao: BlockedArticleBaseDao,
                      private val defaultPreferences: SharedPreferences,
                      private val moshi: Moshi) :
        CoroutineWorker(context, params) {
    /**
     * Each directory string ends with a slash because file names are appended to it directly.
     */
    private val articlesDir = "${context.filesDir.absolutePath}/articles/"
    private val imagesDir = "${context.filesDir.absolutePath}/images/"
    private val audioDir = "${context.filesDir.absolutePath}/audio/"

    override suspend fun doWork(): Result {
        return try {
            withContext(Dispatchers.IO) {
                var filesDeletedCount = 0
                var totalFilesCount = 0
                val distinctTags = savedArticleResourceMappingsDao.allTags
                // Holds every tag name from this list and is passed unchanged to each
                // deleteTagsForLink call.
                val distinctTagStrings: MutableList<String> = mutableListOf()
                distinctTags.forEach { distinctTagStrings.add(it.tag) }
                totalFilesCount = distinctTags.size
                val deletedTags = mutableListOf<SavedArticleResource>()
                launch {
                    distinctTags.forEach {
                        // Check if there are other tags with the same. If there isn't, then delete.
                        // If there is, keep. Repeat for next
                        if (savedArticleResourceMappingsDao.deleteTagsForLink(it.resourcePath,
                                        distinctTagStrings) <= 0) {
                            val link = it.resourcePath
                            // Hashing the UTF-8 bytes of the link maps the same link to the same
                            // 32-character hex name, used as in images/<hash>.jpg.
                            val filenameMd5 = link.encodeUtf8().md5().hex()
                            var z = try {
                                File("${imagesDir}$filenameMd5.jpg").delete()
                            } catch (e: FileNotFoundException) {
                                false
                            }

                            // z is still false when no image was deleted, so the article text
                            // files are tried next.
                            if (!z) {
                                try {
                                    val html = File("${articlesDir}html$filenameMd5.txt")
                                    // A missing HTML file counts as deleted, so z then depends
                                    // only on whether the readable text file was removed.
                                    val d = if (html.exists()) html.delete() else true
                                    val txt = File("${articlesDir}readable$filenameMd5.txt")
                                    val txtDeleted = txt.delete()
                                    z = d && txtDeleted
                                } catch (e: FileNotFoundException) {
                                    e.printStackTrace()
                                }
                            }

                            if (!z) {
                                try {
                                    // The extension is the text after the last dot of the link's
                                    // file name, cut to what follows its last question mark if it
                                    // has one; a link ending in clip.mp3 gives audio/<hash>.mp3.
                                    val audioFilePath =
                                            "$audioDir$filenameMd5.${File(link).extension
                                                    .substringAfterLast("?")}"
                                    z = File(audioFilePath).delete()
                                    if (z) {
                                        // Once an audio file is gone, the saved last_played_media
                                        // JSON is parsed as PlayableMedia and removed when its
                                        // path matches this file, ignoring case, so the stored
                                        // entry no longer names a deleted file.
                                        val lastPlayedMedia =
                                                defaultPreferences.getString(
                                                        "last_played_media", "")
                                        if (lastPlayedMedia != null && lastPlayedMedia.isNotEmpty()) {
                                            val lastMedia = moshi.adapter(PlayableMedia::class.java)
                                                    .fromJson(lastPlayedMedia)
                                            if (lastMedia != null) {
                                                if (lastMedia.path.equals(audioFilePath,
                                                                ignoreCase = true)) {
                                                    defaultPreferences.edit {
                                                        remove("last_played_media")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: FileNotFoundException) { }
                            }

                            // Only resources that had a file removed are counted and passed to
                            // updateTags; all others keep their rows.
                            if (z) {
                                filesDeletedCount++
                                deletedTags.add(it)
                            }
                        }
                    }
                    // Delete all tags together
                    savedArticleResourceMappingsDao.updateTags(deletedTags)
                    // Delete hidden article list if > 200
                    val count = norreLorDao.countNorreLor()
                    // Keeps at most 200 rows: with 250 stored, deleteOldest is asked to remove 50.
                    if (count > 200) {
                        norreLorDao.deleteOldest(count - 200)
                    }
                }
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
