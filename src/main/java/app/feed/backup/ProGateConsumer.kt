/*
 * Reacts to each value from a reactive source. It casts its four untyped constructor arguments to
 * whatever its mode needs, so arguments of the wrong type fail with ClassCastException when accept
 * runs. In mode 0 the emitted value is ignored and the pro flag is read from RxSharedPreferences.
 * Pro users get a dialog with one row per agenda option, all sharing one BackupResultHandler, and
 * others are sent to the premium screen. In any other mode the value itself is the pro flag and
 * drives view visibility and tab setup.
 */
package app.feed.backup

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.backup.ui.ConfirmBlockClickListener
import app.topic.DialogKeyListener
import app.ui.ActivityFragmentAdapter
import app.ui.sheet.BaseActivity
import app.widget.configuration.FeedFragment
import app.widget.configuration.FeedListFragment
import app.widget.configuration.WidgetPreviewFragment
import com.dradedex.mrga.feature.premium.PremiumActivity
import com.dradedex.mrga.feature.premium.PremiumFeature
import com.dradedex.plenary.R
import com.f2prateek.rx.preferences3.RxSharedPreferences as RxPreferences
import reactive.Consumer

// Mode 0 offers the cloud storage choices to pro users; any other mode shows or hides the views that depend on pro.
class ProGateConsumer(
    private val mode: Int,
    private val state: Any,
    private val host: Any,
    private val context: Any,
    private val owner: Any,
) : Consumer<Any> {
    /** Mode 0: the Feed tab's "restore data" button, which offers the cloud storage choices to pro users. */
    constructor(state: Any, host: Any, context: Any, owner: Any) : this(0, state, host, context, owner)

    /**
     * o is read only outside mode 0, where it must be a Boolean.
     */
    override fun accept(o: Any) {
        when (mode) {
            0 -> {
                val prefs = state as RxPreferences
                val host = host as BackupNavigator
                val activity = context as BaseActivity
                val fragment = owner as Fragment
                // "pref_has_pro" defaults to false, so an unset preference leads to the premium
                // screen. get() reads the current value once per accept.
                if (prefs.getBoolean("pref_has_pro", false).get()) {
                    // A single handler is created per dialog and shared by every option row's
                    // click listener.
                    val handler = BackupResultHandler(host, activity, fragment)
                    val dialog = Dialog(host.activity)
                    dialog.requestWindowFeature(1)
                    val layout = LinearLayout(host.activity)
                    layout.orientation = 1
                    layout.layoutParams = LinearLayout.LayoutParams(-1, -2)
                    // setPadding takes pixels, so this padding is not scaled for screen density.
                    layout.setPadding(20, 40, 20, 40)
                    // The header reuses the option row layout and is then restyled with a larger
                    // text size and a typeface style.
                    val head = LayoutInflater.from(host.activity).inflate(R.layout.dialog_remote_options, null) as TextView
                    head.textSize = 18f
                    head.setTypeface(null, 1)
                    head.text = host.activity.getString(R.string.choose_cloud_storage)
                    layout.addView(head)
                    // Rows follow agendaOptions order. An empty list leaves a dialog with only the
                    // header.
                    for (allOption in host.agendaOptions) {
                        val view = LayoutInflater.from(host.activity).inflate(R.layout.dialog_remote_options, null) as TextView
                        val uiData = allOption.getBackupUiData(host.activity)
                        view.text = uiData.title
                        layout.addView(view)
                        view.setOnClickListener(ConfirmBlockClickListener(handler, allOption, dialog, 1))
                    }
                    dialog.setContentView(layout)
                    dialog.setOnKeyListener(DialogKeyListener(dialog, 5))
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.window?.setLayout(-1, -2)
                    dialog.show()
                } else {
                    // Users without pro get no dialog and are sent straight to the premium screen
                    // for the Amoled feature.
                    activity.startActivity(PremiumActivity.createIntent(activity, PremiumFeature.Amoled))
                }
            }
            else -> {
                val feedFragment = state as FeedFragment
                val viewPagerAdapter = host as ActivityFragmentAdapter
                val feedListFragment = context as FeedListFragment
                val widgetPreviewPrefsFragment = owner as WidgetPreviewFragment
                val hasPro = o as Boolean
                // The progress bar is hidden whatever the flag.
                feedFragment.binding.progressBar.visibility = View.GONE
                // Each visibility flips with hasPro. These three take one value and clBuyPremium
                // takes the other, so only one of the config UI and the buy-premium panel is shown
                // at a time.
                feedFragment.binding.fabSave.visibility = if (hasPro) 0 else 8
                feedFragment.binding.viewpagerConfigs.visibility = if (hasPro) 0 else 8
                feedFragment.binding.tabLayout.visibility = if (hasPro) 0 else 8
                feedFragment.binding.clBuyPremium.visibility = if (hasPro) 8 else 0
                // Both fragments are added on every true value received, and a false value removes
                // none.
                if (hasPro) {
                    viewPagerAdapter.addFragment(feedListFragment)
                    viewPagerAdapter.addFragment(widgetPreviewPrefsFragment)
                    // The tabs are refreshed only after both pages are added to the adapter.
                    viewPagerAdapter.tabs.refresh()
                }
            }
        }
    }
}
