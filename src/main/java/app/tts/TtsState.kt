package app.tts

import android.graphics.Bitmap
import com.dradedex.mrga.feature.tts.PlayerOrigin
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The text-to-speech player's state as the screens see it: what is loading, playing or paused, and the
 * article it belongs to. The service ([tts.TtsState]) feeds it; the player bar ([com.dradedex.mrga.feature.tts.PlayerUiHelper]) shows it.
 */
object TtsState {

    /** The article being read aloud. */
    class Article(
        @JvmField val origin: PlayerOrigin,
        @JvmField val link: String,
        @JvmField val image: Bitmap?,
        @JvmField val title: String,
        @JvmField val text: String,
    )

    sealed class PlayerState {
        object Idle : PlayerState()
        object Stopped : PlayerState()
        class Loading(@JvmField val article: Article) : PlayerState()
        class Playing(@JvmField val article: Article) : PlayerState()
        class Paused(@JvmField val article: Article) : PlayerState()
    }

    /** Holds the latest state and replays it to each new observer. */
    class StateHolder<T : Any>(initial: T) {
        private val subject = BehaviorSubject.createDefault(initial)

        fun emit(state: T) {
            subject.onNext(state)
        }

        fun current(): T = subject.value!!

        fun observe(): Observable<T> = subject.hide()
    }

    @JvmField
    val stateHolder = StateHolder<PlayerState>(PlayerState.Idle)

    /** The article of the current state, or null when nothing is loaded. */
    @JvmStatic
    fun getCurrentArticle(): Article? = when (val state = stateHolder.current()) {
        is PlayerState.Loading -> state.article
        is PlayerState.Playing -> state.article
        is PlayerState.Paused -> state.article
        else -> null
    }
}
