/*
 * Builds the reader's display settings panel: font list, text size bar, theme and alignment
 * images, and a system-theme switch. onViewCreated first reads the current font synchronously to
 * seed FontAdapter. It then subscribes DisplaySettingsObserver instances, each told apart by an
 * integer kind, to the preference streams, the adapter's selection subject and the switch. Those
 * observers redraw the views or write SharedPreferences, and each write comes back through the
 * matching preference stream to move the highlight. The subscriptions are handed to disposables,
 * which onDestroy clears.
 */
package app.reader2

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import app.util2.ReaderPrefs
import app.ui.sheet.BaseActivity
import app.binding.DisplaySettingsBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DisplaySettingsFragment : InjectableFragment() {

    /**
     * Assigned in onCreateView and read by DisplaySettingsObserver, so it must be set before any
     * observer receives a value.
     */
    lateinit var binding: DisplaySettingsBinding

    /**
     * Supplies the reactive preference streams; prefs below is the plain store that the seek bar
     * and observers write to.
     */
    @Inject
    lateinit var rxPreferences: com.f2prateek.rx.preferences3.RxSharedPreferences

    @Inject
    lateinit var prefs: SharedPreferences

    /**
     * Assigned in onViewCreated before any subscription is made, because observer kinds 0, 2 and 5
     * read it.
     */
    lateinit var adapter: FontAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment's view is attached by the fragment manager,
        // not by the inflater.
        binding = DisplaySettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // disposables holds the subscriptions from onViewCreated and is also passed to
        // FontAdapter, so clearing it ends all of them together.
        disposables.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Blocks until the first stored font value arrives
        val fontObserver = ef.e_2<Any?>()
        ReaderPrefs.readerFontFlow(rxPreferences).g(fontObserver)
        if (fontObserver.count != 0L) {
            try {
                fontObserver.await()
            } catch (e: InterruptedException) {
                fontObserver.g()
                throw of.d_2.d(e)
            }
        }
        // A non-null error left by the wait is rethrown, so the view fails to build rather than
        // showing a panel with no current font.
        val error = fontObserver.k
        if (error != null) {
            throw of.d_2.d(error)
        }
        // With neither a value nor an error, NoSuchElementException is thrown; the value found
        // becomes both the adapter's first selection and the scroll target.
        val fonts = (fontObserver.j ?: throw NoSuchElementException()) as ReaderFont
        // hasPro is read once here; later changes to the pro state reach the adapter through the
        // kind 0 observer.
        adapter = FontAdapter(
            ReaderFont.entries.toTypedArray(),
            fonts,
            disposables,
            (activity as BaseActivity).hasPro(),
        )
        binding.rvFonts.setAdapter(adapter)
        // Positions follow ReaderFont.entries order, so a font with ordinal 2 is scrolled to
        // position 2.
        binding.rvFonts.scrollToPosition(fonts.ordinal)
        // One interval per TextScale, so seek bar progress doubles as an index into
        // TextScale.entries; with five scales, progress runs 0 to 4.
        binding.sbFontSize.setIntervals(TextScale.entries.size)

        // Premium state observer
        ve.l_2(rxPreferences.getBoolean("pref_has_pro", false).asObservable())
            .x(
                DisplaySettingsObserver(this, 0),
                cf.a_2.e,
                cf.a_2.c,
                cf.a_2.d,
            )
            .also { sf.a_2.g(disposables, it) }

        // Font selection observer
        adapter.selectionSubject
            .x(
                DisplaySettingsObserver(this, 2),
                cf.a_2.e,
                cf.a_2.c,
                cf.a_2.d,
            )
            .also { sf.a_2.g(disposables, it) }

        // Theme preference observer
        ReaderPrefs.readerThemeFlow(rxPreferences)
            .x(
                DisplaySettingsObserver(this, 3),
                cf.a_2.e,
                cf.a_2.c,
                cf.a_2.d,
            )
            .also { sf.a_2.g(disposables, it) }

        // Text scale preference observer
        ReaderPrefs.readerFontScaleFlow(rxPreferences)
            .x(
                DisplaySettingsObserver(this, 4),
                cf.a_2.e,
                cf.a_2.c,
                cf.a_2.d,
            )
            .also { sf.a_2.g(disposables, it) }

        // Font preference observer
        ReaderPrefs.readerFontFlow(rxPreferences)
            .x(
                DisplaySettingsObserver(this, 5),
                cf.a_2.e,
                cf.a_2.c,
                cf.a_2.d,
            )
            .also { sf.a_2.g(disposables, it) }

        // Gravity preference observer
        ReaderPrefs.readerGravityFlow(rxPreferences)
            .x(
                DisplaySettingsObserver(this, 6),
                cf.a_2.e,
                cf.a_2.c,
                cf.a_2.d,
            )
            .also { sf.a_2.g(disposables, it) }

        // System theme toggle observer (400 ms)
        r9.a_2(binding.smSystemTheme)
            .a_3()
            .A(400L, TimeUnit.MILLISECONDS)
            .t(xe.a_2.a())
            .x(
                DisplaySettingsObserver(this, 7),
                cf.a_2.e,
                cf.a_2.c,
                cf.a_2.d,
            )
            .also { sf.a_2.g(disposables, it) }

        // Gravity preference observer
        ReaderPrefs.readerGravityFlow(rxPreferences)
            .x(
                DisplaySettingsObserver(this, 8),
                cf.a_2.e,
                cf.a_2.c,
                cf.a_2.d,
            )
            .also { sf.a_2.g(disposables, it) }

        // Seek bar: save selected scale to prefs
        binding.sbFontSize.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                // fromUser is not checked, so the setProgress call made by the kind 4 observer
                // also ends here and writes the same scale back.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // The scale is stored by its enum name under reader_font_scale, the key the
                    // text scale stream feeds back to observer kind 4.
                    prefs.edit().putString(
                        "reader_font_scale",
                        TextScale.entries[progress].name,
                    ).apply()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            }
        )

        // Theme image click listeners
        binding.ivLightTheme.setOnClickListener(ReaderSettingsClickListener(this, 4))
        binding.ivDarkTheme.setOnClickListener(ReaderSettingsClickListener(this, 5))
        binding.ivSepiaTheme.setOnClickListener(ReaderSettingsClickListener(this, 0))

        // Gravity image click listeners
        binding.ivTextGravityStart.setOnClickListener(ReaderSettingsClickListener(this, 1))
        binding.ivTextGravityCenter.setOnClickListener(ReaderSettingsClickListener(this, 2))
        binding.ivTextGravityJustified.setOnClickListener(ReaderSettingsClickListener(this, 3))

        // System theme toggle state and visibility (only on API 29+)
        binding.smSystemTheme.setChecked(ReaderPrefs.isSystemTheme(rxPreferences))
        binding.groupSystemTheme.visibility =
            if (Build.VERSION.SDK_INT >= 29) View.VISIBLE else View.GONE

        // System theme preference observer
        ReaderPrefs.systemThemeFlow(rxPreferences)
            .x(
                DisplaySettingsObserver(this, 1),
                cf.a_2.e,
                cf.a_2.c,
                cf.a_2.d,
            )
            .also { sf.a_2.g(disposables, it) }
    }

    /**
     * Animates alpha from its current value over 250 ms; observer kind 1 uses it to dim the theme
     * images or bring them back.
     */
    fun animateAlpha(view: ImageView, alpha: Float) {
        view.clearAnimation()
        view.animate().alpha(alpha).setDuration(250L).start()
    }
}
