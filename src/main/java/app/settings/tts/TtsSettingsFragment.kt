/*
 * Settings screen that picks a TTS engine, language and voice. The three lists start disabled and
 * are filled once the engine reports init through TtsInitListener. A changed engine restarts the
 * engine, and that init reloads languages and then voices. A changed language only refreshes
 * voices. Subscriptions are cleared with the view, and the engine is shut down in onDestroy.
 */
package app.settings.tts

import android.content.SharedPreferences
import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.callbacks.DispatchCallback
import com.dradedex.plenary.R
import f4.c_2
import f4.f_2
import io.reactivex.rxjava3.disposables.CompositeDisposable

class TtsSettingsFragment : BaseSettingsFragment() {
   lateinit var prefs: SharedPreferences
   lateinit var rxPrefs: f_2
   lateinit var languagePreferences: ListPreference
   lateinit var voicePreferences: ListPreference
   lateinit var enginePreferences: ListPreference
   /**
    * Replaced on each engine change; only the current instance is shut down in onDestroy.
    */
   lateinit var tts: TextToSpeech
   val disposables = CompositeDisposable()

   override fun onCreatePreferences(
      savedInstanceState: Bundle?,
      rootKey: String?,
   ) {
      addPreferencesFromResource(R.xml.tts_settings)

      findPreference<Preference>("tts_more_settings")!!
         .onPreferenceClickListener = DispatchCallback(this)

      languagePreferences = findPreference("tts_language")!!
      enginePreferences =
         findPreference("tts_engine")!!
      voicePreferences = findPreference("tts_voice")!!
      // All three stay disabled until TtsInitListener has filled their entries.
      languagePreferences.isEnabled = false
      enginePreferences.isEnabled = false
      voicePreferences.isEnabled = false

      tts = TextToSpeech(
         requireContext(),
         TtsInitListener(this, 0),
      )
      // skip(1) ignores the first value the stream emits, so only later engine choices restart the
      // engine.
      sf.a_2.g(
         disposables,
         (rxPrefs.b(
            "tts_engine",
            "",
         ) as c_2<String>).e
            .skip(1)
            .subscribe(
               { updateEngines() },
               io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
               io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
            ),
      )

      // Same pattern for language: later changes rebuild the voice list for the new tag.
      sf.a_2.g(
         disposables,
         (rxPrefs.b(
            "tts_language",
            "",
         ) as c_2<String>).e
            .skip(1)
            .subscribe(
               { updateVoices() },
               io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
               io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
            ),
      )
   }

   fun updateEngines() {
      // The old engine is shut down before it is replaced, so its connection is not left open.
      tts.shutdown()
      tts = TextToSpeech(
         requireContext(),
         TtsInitListener(this, 1),
         enginePreferences.value,
      )
   }

   /**
    * Lists only voices whose locale tag matches the selected language, sorted by name.
    */
   fun updateVoices() {
      voicePreferences.isEnabled = false
      val language = languagePreferences.value
      val voices =
         tts.voices.orEmpty().filterNotNull().filter {
            it.locale.toLanguageTag() == language
         }.sortedWith(VoiceNameComparator())
      // Labels are "Voice 1", "Voice 2" and so on in sorted order, with a marker added to voices
      // that need a network connection.
      voicePreferences.entries = voices.mapIndexed { i, voice ->
         "Voice ${i + 1}${if (voice.isNetworkConnectionRequired) " \ud83d\udcf6" else ""}"
      }.toTypedArray()
      voicePreferences.entryValues =
         voices.map { it.name }.toTypedArray()
      // A saved voice is kept if the new list has it; otherwise the first voice is chosen, and an
      // empty list leaves the value unchanged.
      if (prefs.contains("tts_voice")) {
         val savedVoice = prefs.getString("tts_voice", null)!!
         if (savedVoice in
            voices.map { it.name }
         ) {
            voicePreferences.value = savedVoice
         } else {
            voices.firstOrNull()?.name?.let { voicePreferences.value = it }
         }
      } else {
         // With nothing saved, the engine's current voice is selected; this may be null.
         voicePreferences.value = tts.voice?.name
      }
      voicePreferences.isEnabled = true
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // Subscriptions belong to the view, so they are cleared when the view is destroyed.
      disposables.clear()
   }

   override fun onDestroy() {
      super.onDestroy()
      // The engine lives as long as the fragment, not the view, so it is released here.
      tts.shutdown()
   }
}
