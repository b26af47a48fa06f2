package tts

import android.app.PendingIntent
import com.bumptech.glide.RequestManager
import com.dradedex.mrga.feature.tts.PlayerOrigin
import com.jakewharton.rxrelay2.PublishRelay
import app.tts.TtsState as PlayerStates

/**
 * The text-to-speech service's state: the service ([com.dradedex.mrga.feature.tts.TtsService]) holds an
 * implementation ([app.tts.TtsServiceHelper]) that loads an article's text; the companion carries the
 * events between loader, synthesizer and player and mirrors them into the screens' [PlayerStates].
 */
abstract class TtsState {

    /** Loads the article at [link] and reports its text with [Event.Loaded]. */
    abstract fun start(glide: RequestManager, origin: PlayerOrigin, link: String)

    /** Stops loading. */
    abstract fun release()

    /** What the service is reading: one article, with the notification's texts. */
    class Item(val article: PlayerStates.Article) {
        val origin: PlayerOrigin get() = article.origin
        val articleId: String get() = article.link
        val title: String get() = article.title
        val text: String get() = article.text
        val subText: String? get() = runCatching { java.net.URL(article.link).host }.getOrNull()
        var contentIntent: PendingIntent? = null
    }

    sealed class Event {
        class Loaded(val item: Item, val text: String) : Event()
        class Playing(val item: Item) : Event()
        class Paused(val item: Item) : Event()
        object Stopped : Event()
    }

    companion object {
        @JvmField
        val events: PublishRelay<Event> = PublishRelay.create()

        /** The screens' view of the player state. */
        @JvmField
        val updates: io.reactivex.rxjava3.core.Observable<PlayerStates.PlayerState> = PlayerStates.stateHolder.observe()

        @Volatile
        private var currentItem: Item? = null

        init {
            events.subscribe { event ->
                when (event) {
                    is Event.Loaded -> currentItem = event.item
                    is Event.Playing -> {
                        currentItem = event.item
                        PlayerStates.stateHolder.emit(PlayerStates.PlayerState.Playing(event.item.article))
                    }
                    is Event.Paused -> PlayerStates.stateHolder.emit(PlayerStates.PlayerState.Paused(event.item.article))
                    is Event.Stopped -> {
                        currentItem = null
                        PlayerStates.stateHolder.emit(PlayerStates.PlayerState.Stopped)
                    }
                }
            }
        }

        /** The item being read, or null when nothing is loaded. */
        @JvmStatic
        fun current(): Item? = currentItem
    }
}
