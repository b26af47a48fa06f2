package tts

import com.dradedex.mrga.feature.tts.PlayerOrigin

/** The text-to-speech playback as the player bars ([com.dradedex.mrga.feature.tts.PlayerUiHelper]) follow it. */
object TtsPlayback {
    /**
     * A change of the playback, with the player bar it came from: the screen ([origin]) and the bar's [tag]
     * there. A bar passes on only the updates that did not come from itself.
     */
    class Update(
        @JvmField val origin: PlayerOrigin,
        @JvmField val tag: String?,
    )
}
