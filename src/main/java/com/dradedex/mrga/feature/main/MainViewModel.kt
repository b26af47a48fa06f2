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
                if (json.isNullOrEmpty()) {
                    return@withContext null
                }

                moshi.adapter(PlayableMedia::class.java).fromJson(json)
            }

            val currentlyPlayingMedia = PlaybackStore.current()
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
            val json = moshi.adapter(PlayableMedia::class.java).toJson(media)
            pref.edit {
                putString("last_played_media", json)
            }
            articleDao.setArticleStarred(media.guid, media.resumeFrom.toInt())
            savedArticlesDao.setSaved(media.guid, media.resumeFrom.toInt())
        }
    }
}
