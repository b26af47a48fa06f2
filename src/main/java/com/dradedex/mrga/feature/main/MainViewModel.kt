/*
 * Restores and saves the last played media. On creation, the media stored as JSON in shared
 * preferences is read off the main thread; if it is not what PlaybackStore already holds, a player
 * is built for it and published as a PlayMediaEvent. Saving serializes the media back under the
 * same key and writes its resume position through both DAOs, using the companion helper that also
 * runs on the caller's own thread.
 */
package com.dradedex.mrga.feature.main

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import app.blockfilter.ArticleDao
import app.blockfilter.FeedItemDao
import app.ui.PlayMediaEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.playback.PlaybackStore
import app.di.MediaPlayerFactory

class MainViewModel(
    private val pref: SharedPreferences,
    private val moshi: Moshi,
    private val playerFactory: MediaPlayerFactory,
    private val articleDao: ArticleDao,
    private val savedArticlesDao: FeedItemDao,
) : ViewModel() {
    init {
        // Restores the last played media unless it is already the one being played.
        viewModelScope.launch {
            val lastPlayedMedia = withContext(Dispatchers.IO) {
                val json = pref.getString("last_played_media", "")
                // A missing key or empty value gives null, so nothing is restored and parsing is
                // skipped.
                if (json.isNullOrEmpty()) {
                    return@withContext null
                }

                moshi.adapter(PlayableMedia::class.java).fromJson(json)
            }

            val currentlyPlayingMedia = PlaybackStore.current()
            // Skipping media equal to the current one keeps an already active player from being
            // replaced by a second one.
            if (lastPlayedMedia != null && lastPlayedMedia != currentlyPlayingMedia?.media) {
                val player = playerFactory.createPlayer(
                    lastPlayedMedia.guid,
                    lastPlayedMedia.url,
                    lastPlayedMedia.resumeFrom,
                    lastPlayedMedia.mediaType,
                )
                PlaybackStore.mediaEvents.accept(PlayMediaEvent(player, lastPlayedMedia))
            }
        }
    }

    fun saveLastPlayedMedia(media: PlayableMedia) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs the companion helper on the IO dispatcher, so the preference write and DAO
            // calls stay off the main thread.
            saveLastPlayedMedia(pref, moshi, articleDao, savedArticlesDao, media)
        }
    }

    companion object {
        /** The media of [event], to resume where its player is now. */
        fun playedTo(event: PlayMediaEvent): PlayableMedia = with(event.media) {
            // Every field but the position comes from the event's media; resumeFrom becomes the
            // player's current position.
            PlayableMedia(link, audioUrl, type, title, description, mediaSource, imageUrl, event.player.currentPosition)
        }

        /**
         * Stores [media] as the last played media, and its position with its article, on the calling thread (as the
         * media service does, where its player lives).
         */
        fun saveLastPlayedMedia(pref: SharedPreferences, moshi: Moshi, articleDao: ArticleDao,
                                savedArticlesDao: FeedItemDao, media: PlayableMedia) {
            val json = moshi.adapter(PlayableMedia::class.java).toJson(media)
            pref.edit {
                putString("last_played_media", json)
            }
            // Both DAOs get the same position for the media's guid.
            articleDao.setArticleStarred(media.guid, media.resumeFrom.toInt())
            savedArticlesDao.setSaved(media.guid, media.resumeFrom.toInt())
        }
    }
}
