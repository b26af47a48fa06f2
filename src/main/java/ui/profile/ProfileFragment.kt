/*
 * Drives a profile screen as a fragment: onCreateView inflates ProfileBinding and keeps it in
 * binding, then onViewCreated decorates a few labels and builds one chain per clickable view, 23
 * in all, plus one for the "pref_has_pro" preference. Each chain ends in its own
 * ProfileClickAction holding this fragment and a distinct integer, and every chain is passed along
 * with the inherited disposables container. onResume re-decides whether the widget row is shown
 * each time the screen returns. onActivityResult handles a successful request 101 by moving the
 * host's bottom bar to the feed tab and hands every other result to the superclass.
 */
package ui.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.sheet.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.dradedex.mrga.feature.main.MainActivity
import com.dradedex.mrga.feature.main.NavigationTab
import com.dradedex.plenary.R
import app.binding.ProfileBinding
import links.LinkManagerFactory
import app.ui2.NavigationClickListener
import me.ibrahimsn.lib.SmoothBottomBar
import app.ui.finishIfInvalidKeyStore
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Both injected fields are lateinit, so they must be filled before onViewCreated reads
 * rxPreferences, or Kotlin throws UninitializedPropertyAccessException.
 */
class ProfileFragment : BaseFragment() {

    @Inject
    lateinit var rxPreferences: f4.f_2

    @Inject
    lateinit var linkManagerFactory: LinkManagerFactory

    /**
     * Assigned only in onCreateView; onViewCreated, onResume and onActivityResult all rely on that
     * having run first.
     */
    lateinit var binding: ProfileBinding

    /**
     * The lazy members resolve on first access rather than at construction, so requireContext()
     * and requireActivity() are only called once the fragment is attached.
     */
    val greenColor by lazy {
        b0.a_2.b(requireContext(), R.color.green_500_alpha_100)
    }

    val checkIcon by lazy {
        // mutate() gives this drawable its own state, so tinting it does not change other users of
        // the same resource; the !! throws if the lookup returns null.
        g.a_2.b(
            requireActivity(),
            R.drawable.ic_check_circle
        )!!.mutate()
    }

    val redColor by lazy {
        b0.a_2.b(requireContext(), R.color.red_a200_alpha_100)
    }

    val lockIcon by lazy {
        g.a_2.b(requireActivity(), R.drawable.ic_lock)!!.mutate()
    }

    val clipboardManager by lazy {
        // The cast throws if the lookup returns null or another type, so a missing service fails
        // on first use rather than later.
        b0.a_2.c(requireContext(), ClipboardManager::class.java) as ClipboardManager
    }

    val appWidgetManager by lazy {
        b0.a_2.c(requireContext(), AppWidgetManager::class.java) as AppWidgetManager
    }

    val redditFeedUrl = "https://www.reddit.com/r/SampleFeeds/.rss"

    val mediumFeedUrl = "https://medium.com/feed/@sample-author"

    /**
     * Places url on the system clipboard and confirms it with a Snackbar over the activity's
     * content root.
     */
    fun copyToClipboard(url: String) {
        clipboardManager.primaryClip = ClipData.newPlainText("Plenary link", url)
        Snackbar.make(
            requireActivity().findViewById(android.R.id.content),
            R.string.link_copied_to_clipboard,
            0
        ).setAnchorView(null as View?)
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = ProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        val activity = this.activity as BaseActivity

        binding.tvRateUs.also { textView ->
            val d = g.a_2.b(activity, R.drawable.ic_google_play)
            // The icon takes the label's current text color, and setting it as the relative start
            // drawable keeps it on the leading side in right-to-left layouts; if the lookup
            // returns null the label simply has no icon.
            d?.setTint(textView.currentTextColor)
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null)
            textView.setOnClickListener(NavigationClickListener(activity))
        }

        // The help title is a format string filled with the app's own name.
        binding.tvHelpTitle.text = getString(R.string.help_app, getString(R.string.app_name))
        binding.tvChangeLanguage.text = getString(R.string.change_language)
        binding.tvVersion.also { tv ->
            val htmlVer = "<br><b>Patched by:&nbsp;</b><font color=\"red\"><a href=https://forum.example/memberlist.php?mode=viewprofile&u=1000>sampleuser</a></font> \uD83D\uDC7B"
            // The version text is a fixed string followed by appended HTML with a link;
            // LinkMovementMethod is what makes that link respond to taps.
            tv.text = "v4.6.2"; tv.append(Html.fromHtml(htmlVer)); tv.movementMethod = LinkMovementMethod.getInstance(); tv.gravity = Gravity.CENTER_HORIZONTAL
        }
        // Each click stream is throttled to 400 ms and handled on the main thread
        sf.a_2.g(
            disposables,
            q9.a_2(binding.tvSettings).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a()).x(ProfileClickAction(this, 0), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        // The integers given to ProfileClickAction across these chains cover 0 to 23, each used
        // once, and do not follow the order of the views; a new row added here needs an integer
        // not already taken.
        sf.a_2.g(
            disposables,
            q9.a_2(binding.tvBackupRestore).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 11), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.tvManageFeed).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 16), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.tvManageCategories).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 17), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.tvShareApp).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 18), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.tvManageNotifs).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 19), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.tvManageTags).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 20), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.tvCreateWidget).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 21), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.tvChangeLanguage).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 22), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.tvHighlights).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 23), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.tvNorreLor).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 1), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.tvFillForm).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 2), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.tvHelpUsTranslate).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 3), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.ivTwitterOpen).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 4), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.ivRedditOpen).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 5), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.ivMediumOpen).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 6), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.ivTwitterCopy).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 7), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.ivRedditCopy).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 8), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.ivMediumCopy).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 9), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.ivRedditFeed).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 10), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.ivMediumFeed).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 12), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
        sf.a_2.g(
            disposables,
            q9.a_2(binding.tvContactUs).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 13), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )

        // The purchase row is the only LinearLayout among the wired views; it follows the same
        // pattern with integer 14.
        sf.a_2.g(
            disposables,
            q9.a_2(binding.llBuyPremium).A(400L, TimeUnit.MILLISECONDS)
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 14), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )

        // Unlike the rows above, this chain starts from the "pref_has_pro" preference with default
        // false instead of a view and has no 400 ms step; the cast throws if the returned object
        // is not an f4.c_2<Boolean>.
        sf.a_2.g(
            disposables,
            (rxPreferences.a("pref_has_pro", false) as f4.c_2<Boolean>)
                .e
                .t(xe.a_2.a())
                .x(ProfileClickAction(this, 15), cf.a_2.e, cf.a_2.c, cf.a_2.d)
        )
    }

    /**
     * Re-checking in onResume rather than once at creation lets the row appear or disappear after
     * the user returns from elsewhere.
     */
    override fun onResume() {
        super.onResume()
        binding.tvCreateWidget.visibility =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported) {
                    View.VISIBLE
                }
                else View.GONE
    }

    /**
     * Every result first goes through finishIfInvalidKeyStore; the cast throws if the host
     * activity is not an f.h_2.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (requireActivity() as f.h_2).finishIfInvalidKeyStore()
        // Request 101 succeeded: switch the bottom bar to the feed tab
        if (requestCode == 101 && resultCode == Activity.RESULT_OK){
            (requireActivity() as? MainActivity)?.findViewById<SmoothBottomBar>(R.id.nav_view)?.itemActiveIndex =
                NavigationTab.Feed.index
        }
        else super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
