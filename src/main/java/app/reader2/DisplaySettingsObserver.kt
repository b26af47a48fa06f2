/*
 * Reacts to values sent to the display settings panel, running one branch chosen by the kind
 * number the fragment passed in. Some branches redraw the fragment's views or adapter from stored
 * state: pro status, system theme, theme, text scale, font and alignment. Others turn user
 * actions, namely a tapped font or the system theme switch, into SharedPreferences writes, which
 * then return through the preference branches. Each value arrives as Any and is cast to the type
 * its stream carries, so every kind must be paired with a stream of that type.
 */
package app.reader2

import com.dradedex.mrga.feature.premium.PremiumActivity
import com.dradedex.mrga.feature.premium.PremiumFeature
import com.dradedex.plenary.R
import app.ui.sheet.BaseActivity

/**
 * One instance is built per subscription in DisplaySettingsFragment.onViewCreated; it keeps the
 * fragment and reads its binding, adapter and prefs at the moment a value arrives.
 */
class DisplaySettingsObserver(
    private val fragment: DisplaySettingsFragment,
    /** Selects which handler runs (0..8). */
    private val kind: Int,
) : io.reactivex.rxjava3.functions.Consumer<Any> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun accept(value: Any) {
        // Kind 8, like any number not listed, falls to the else branch.
        when (kind) {
            0 -> {
                val showPro = value as Boolean
                // The pro flag is copied into showLocks, and the whole list is rebound so each row
                // redraws its lock.
                fragment.adapter.showLocks = showPro
                fragment.adapter.notifyDataSetChanged()
            }
            1 -> {
                val dark = value as Boolean
                // A true system-theme value dims all three theme images to half opacity; false
                // restores them to full.
                if (dark) {
                    fragment.animateAlpha(fragment.binding.ivDarkTheme, 0.5f)
                    fragment.animateAlpha(fragment.binding.ivSepiaTheme, 0.5f)
                    fragment.animateAlpha(fragment.binding.ivLightTheme, 0.5f)
                } else {
                    fragment.animateAlpha(fragment.binding.ivDarkTheme, 1.0f)
                    fragment.animateAlpha(fragment.binding.ivSepiaTheme, 1.0f)
                    fragment.animateAlpha(fragment.binding.ivLightTheme, 1.0f)
                }
            }
            2 -> {
                val font = value as ReaderFont
                // A premium font chosen without pro opens PremiumActivity and saves nothing; any
                // other font is stored by name, and the font stream then hands it to kind 5.
                if (font.isPremium &&
                    !(fragment.activity as BaseActivity).hasPro()
                ) {
                    fragment.startActivity(
                        PremiumActivity.newIntent(
                            fragment.A0(),
                            PremiumFeature.Fonts
                        )
                    )
                } else {
                    fragment.prefs.edit().putString("reader_font", font.name).apply()
                }
            }
            3 -> {
                showSelectedTheme(value as ReaderTheme?)
            }
            4 -> {
                val scale = value as TextScale
                // Progress equals the scale's ordinal, matching one seek bar interval per
                // TextScale entry.
                fragment.binding.sbFontSize.setProgress(scale.ordinal)
            }
            5 -> {
                val font = value as ReaderFont
                fragment.adapter.selectedFont = font
                fragment.adapter.notifyDataSetChanged()
            }
            6 -> {
                // All three backgrounds are cleared first so at most one is highlighted; a null or
                // unmatched alignment returns and leaves none highlighted.
                val alignment = value as TextAlignment?
                val b = fragment.binding
                b.ivTextGravityStart.background = null
                b.ivTextGravityCenter.background = null
                b.ivTextGravityJustified.background = null
                val active = when (alignment) {
                    TextAlignment.START -> b.ivTextGravityStart
                    TextAlignment.CENTER -> b.ivTextGravityCenter
                    TextAlignment.JUSTIFIED -> b.ivTextGravityJustified
                    else -> return
                }
                active.setBackgroundResource(R.drawable.bg_selected_gravity)
            }
            7 -> {
                val checked = value as Boolean
                // The switch state is stored under system_theme; the fragment applies a 400 ms
                // step to the switch's events before they reach this branch.
                fragment.prefs.edit().putBoolean("system_theme", checked).apply()
            }
            else -> {
                // Same handling as kind 6, reached by the kind 8 subscription.
                val alignment = value as TextAlignment?
                val b = fragment.binding
                b.ivTextGravityStart.background = null
                b.ivTextGravityCenter.background = null
                b.ivTextGravityJustified.background = null
                val active = when (alignment) {
                    TextAlignment.START -> b.ivTextGravityStart
                    TextAlignment.CENTER -> b.ivTextGravityCenter
                    TextAlignment.JUSTIFIED -> b.ivTextGravityJustified
                    else -> return
                }
                active.setBackgroundResource(R.drawable.bg_selected_gravity)
            }
        }
    }

    /**
     * Clears all three theme backgrounds, then highlights only the stored theme; a null or
     * unmatched theme returns and leaves none highlighted.
     */
    private fun showSelectedTheme(theme: ReaderTheme?) {
        val b = fragment.binding
        b.ivDarkTheme.background = null
        b.ivSepiaTheme.background = null
        b.ivLightTheme.background = null
        val selected = when (theme) {
            ReaderTheme.DARK -> b.ivDarkTheme
            ReaderTheme.SEPIA -> b.ivSepiaTheme
            ReaderTheme.LIGHT -> b.ivLightTheme
            else -> return
        }
        selected.setBackgroundResource(R.drawable.bg_selected_theme)
    }
}
