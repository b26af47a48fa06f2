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
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ProfileFragment : BaseFragment() {

    @Inject
    lateinit var rxPreferences: RxSharedPreferences

    @Inject
    lateinit var linkManagerFactory: LinkManagerFactory

    lateinit var binding: ProfileBinding

    val greenColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.green_500_alpha_100)
    }

    val checkIcon by lazy {
        AppCompatResources.getDrawable(
            requireActivity(),
            R.drawable.ic_check_circle
        )!!.mutate()
    }

    val redColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.red_a200_alpha_100)
    }

    val lockIcon by lazy {
        AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_lock)!!.mutate()
    }

    val clipboardManager by lazy {
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java) as ClipboardManager
    }

    val appWidgetManager by lazy {
        ContextCompat.getSystemService(requireContext(), AppWidgetManager::class.java) as AppWidgetManager
    }

    val redditFeedUrl = "https://www.reddit.com/r/SampleFeeds/.rss"

    val mediumFeedUrl = "https://medium.com/feed/@sample-author"

    fun copyToClipboard(url: String) {
        clipboardManager.primaryClip = ClipData.newPlainText("Plenary link", url)
        Snackbar.make(
            requireActivity().findViewById(android.R.id.content),
            R.string.link_copied_to_clipboard,
            0
        ).setAnchorView(null as android.view.View?)
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = this.activity as BaseActivity

        binding.tvRateUs.also { textView ->
            val d = AppCompatResources.getDrawable(activity, R.drawable.ic_google_play)
            d?.setTint(textView.currentTextColor)
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null)
            textView.setOnClickListener(NavigationClickListener(activity))
        }

        binding.tvHelpTitle.text = getString(R.string.help_app, getString(R.string.app_name))
        binding.tvChangeLanguage.text = getString(R.string.change_language)
        binding.tvVersion.also { tv ->
            val htmlVer = "<br><b>Patched by:&nbsp;</b><font color=\"red\"><a href=https://forum.example/memberlist.php?mode=viewprofile&u=1000>sampleuser</a></font> \uD83D\uDC7B"
            tv.text = "v4.6.2"; tv.append(Html.fromHtml(htmlVer)); tv.movementMethod = LinkMovementMethod.getInstance(); tv.gravity = Gravity.CENTER_HORIZONTAL
        }
        // Each click stream is throttled to 400 ms and handled on the main thread
        CompositeDisposable::add.invoke(
            disposables,
            binding.tvSettings.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(ProfileClickAction(this, 0), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.tvBackupRestore.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 11))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.tvManageFeed.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 16))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.tvManageCategories.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 17))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.tvShareApp.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 18))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.tvManageNotifs.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 19))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.tvManageTags.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 20))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.tvCreateWidget.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 21))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.tvChangeLanguage.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 22))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.tvHighlights.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 23))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.tvNorreLor.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 1))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.tvFillForm.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 2))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.tvHelpUsTranslate.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 3))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.ivTwitterOpen.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 4))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.ivRedditOpen.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 5))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.ivMediumOpen.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 6))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.ivTwitterCopy.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 7))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.ivRedditCopy.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 8))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.ivMediumCopy.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 9))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.ivRedditFeed.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 10))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.ivMediumFeed.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 12))
        )
        CompositeDisposable::add.invoke(
            disposables,
            binding.tvContactUs.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 13))
        )

        CompositeDisposable::add.invoke(
            disposables,
            binding.llBuyPremium.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 14))
        )

        CompositeDisposable::add.invoke(
            disposables,
            (rxPreferences.getBoolean("pref_has_pro", false) as Preference<Boolean>)
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileClickAction(this, 15))
        )
    }

    override fun onResume() {
        super.onResume()
        binding.tvCreateWidget.visibility =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported) {
                    View.VISIBLE
                }
                else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (requireActivity() as AppCompatActivity).finishIfInvalidKeyStore()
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
