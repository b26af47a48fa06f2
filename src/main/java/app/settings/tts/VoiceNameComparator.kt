/*
 * Orders TTS voices by name, giving updateVoices a fixed numbering.
 */
package app.settings.tts

import android.speech.tts.Voice

class VoiceNameComparator : Comparator<Voice> {
   override fun compare(
      a: Voice,
      b: Voice,
   ): Int =
      compareValues(a.name, b.name)
}
