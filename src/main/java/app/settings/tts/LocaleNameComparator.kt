/*
 * Orders locales by display name, so language lists read alphabetically.
 */
package app.settings.tts

import java.util.Locale

class LocaleNameComparator : Comparator<Locale> {
   override fun compare(
      a: Locale,
      b: Locale,
   ): Int = compareValues(a.displayName, b.displayName)
}
