/*
 * Receives a TextToSpeech engine's init callback and routes it by owner type. For the settings
 * fragment, the first start fills the engine list and restarts the engine through updateEngines.
 * Every later start loads that engine's languages off the main thread, then refreshes the voices.
 * For an engine manager, a successful init subscribes a ChangeObserver to its text queue and adds
 * that subscription to speechLock.
 */
package app.settings.tts

import android.speech.tts.TextToSpeech
import androidx.lifecycle.lifecycleScope
import app.logging.Logs
import app.tts.TtsEngineManager
import app.ui2.ChangeObserver
import app.util.AppUtils
import com.dradedex.plenary.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TtsInitListener private constructor(
   // 0: first engine start, 1: engine restarted after a change, 2: engine manager
   val mode: Int,
   val owner: Any,
) : TextToSpeech.OnInitListener {
   /**
    * The fragment passes 0 when it creates the engine and 1 when updateEngines restarts it.
    */
   constructor(fragment: TtsSettingsFragment, mode: Int) : this(mode, fragment as Any)
   /**
    * Manager owners always get mode 2, and init is never reached for them.
    */
   constructor(tts: TtsEngineManager) : this(2, tts as Any)

   override fun onInit(status: Int) {
      when (owner) {
         is TtsSettingsFragment -> {
            owner.init(status)
         }

         is TtsEngineManager -> {
            // An engine that failed to start gets no queue subscription, so the manager receives
            // no queued text from it.
            if (status != TextToSpeech.ERROR) {
               owner.speechLock.add(
                  owner.textQueue.subscribe(ChangeObserver(owner), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION),
               )
            }
         }
      }
   }

   private fun TtsSettingsFragment.init(status: Int) {
      when {
         // A failed first start leaves nothing to configure, so the screen shows a toast and
         // closes.
         mode == 0 && status == TextToSpeech.ERROR -> {
            AppUtils.toast(requireActivity(), R.string.something_went_wrong)
            requireActivity().finish()
         }

         mode == 0 -> {
            enginePreferences.entries =
               tts.engines.map { it.label }.toTypedArray()
            enginePreferences.entryValues =
               tts.engines.map { it.name }.toTypedArray()
            // The engine's default is used only when nothing is saved, so an earlier user choice
            // survives.
            if (!prefs.contains("tts_engine")) {
               enginePreferences.value = tts.defaultEngine
            }
            enginePreferences.isEnabled = true
            // Restarts on the selected engine; its init comes back with mode 1 and takes the
            // language branch below.
            updateEngines()
         }

         else -> {
            // Disabled while loading, so no choice can be made from the previous engine's list.
            languagePreferences.isEnabled = false
            lifecycleScope.launch {
               // Querying the engine's languages runs on the IO dispatcher, keeping the main
               // thread free.
               withContext(Dispatchers.IO) {
                  val locales = tts.availableLanguages.orEmpty()
                     .sortedWith(LocaleNameComparator())
                  val names =
                     locales.map {
                        it.displayName
                     }.toTypedArray()
                  val codeList =
                     locales.map {
                        it.toLanguageTag()
                     }.also {
                        Logs.log("availableLanguageCodes $it")
                     }
                  val codes = codeList.toTypedArray()

                  // Preference widgets are UI objects, so they are updated back on the main
                  // thread.
                  withContext(Dispatchers.Main) {
                     languagePreferences.entries = names
                     languagePreferences.entryValues = codes
                     // A saved tag is kept only if this engine offers it. For example, a saved
                     // "de-DE" on an engine listing only "en-US" falls back to the current voice's
                     // tag, which may be null.
                     languagePreferences.value =
                        if (prefs.contains("tts_language")) {
                           val language = prefs.getString("tts_language", null)!!
                           if (language in codeList) {
                              language
                           } else {
                              tts.voice?.locale?.toLanguageTag()
                           }
                        } else {
                           tts.voice?.locale?.toLanguageTag()
                        }
                     languagePreferences.isEnabled = true
                     updateVoices()
                  }
               }
            }
         }
      }
   }
}
