package ui.profile

import android.content.Intent
import android.net.Uri
import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity
import com.dradedex.mrga.feature.highlights.all.AllHighlightsActivity
import com.dradedex.mrga.feature.language.LanguageSelectionActivity
import com.dradedex.mrga.feature.managecategories.ManageCategoriesActivity
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity
import com.dradedex.mrga.feature.norrelor.NorreLorActivity
import com.dradedex.mrga.feature.notifications.NotificationSettingsActivity
import com.dradedex.mrga.feature.premium.PremiumActivity
import com.dradedex.mrga.feature.profile.settings.SettingsActivity
import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsActivity
import com.dradedex.mrga.feature.tag.managetags.ManageTagsActivity
import com.dradedex.mrga.feature.widget.create.WidgetCreateActivity
import com.dradedex.plenary.R
import io.reactivex.rxjava3.functions.Consumer

/** The clicks of the Profile tab (and its premium state, [kind] 15), told apart by [kind]. */
class ProfileClickAction(private val fragment: ProfileFragment, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        val context = fragment.requireContext()
        fun open(cls: Class<*>) = fragment.startActivity(Intent(context, cls))
        fun view(url: String) = fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        when (kind) {
            0 -> open(SettingsActivity::class.java)
            1 -> open(NorreLorActivity::class.java)
            2 -> view(FORM_URL)
            3 -> view(TRANSLATE_URL)
            4 -> view(TWITTER_URL)
            5 -> view(fragment.redditFeedUrl.removeSuffix(".rss"))
            6 -> view(fragment.mediumFeedUrl.replace("/feed/", "/"))
            7 -> fragment.copyToClipboard(TWITTER_URL)
            8 -> fragment.copyToClipboard(fragment.redditFeedUrl)
            9 -> fragment.copyToClipboard(fragment.mediumFeedUrl)
            10 -> fragment.startActivity(CreateFeedActivity.createIntent(context, fragment.redditFeedUrl))
            11 -> open(BackupRestoreActivity::class.java)
            12 -> fragment.startActivity(CreateFeedActivity.createIntent(context, fragment.mediumFeedUrl))
            13 -> fragment.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$CONTACT_EMAIL")))
            14 -> open(PremiumActivity::class.java)
            15 -> {
                val hasPro = value as Boolean
                val status = fragment.binding.tvPremiumStatus
                val icon = if (hasPro) fragment.checkIcon else fragment.lockIcon
                icon.setTint(if (hasPro) fragment.greenColor else fragment.redColor)
                status.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                status.setText(if (hasPro) R.string.premium_active else R.string.buy_premium)
                fragment.binding.llBuyPremium.isEnabled = !hasPro
            }
            16 -> open(ManageSubscriptionsActivity::class.java)
            17 -> open(ManageCategoriesActivity::class.java)
            18 -> fragment.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName), null))
            19 -> open(NotificationSettingsActivity::class.java)
            20 -> open(ManageTagsActivity::class.java)
            21 -> open(WidgetCreateActivity::class.java)
            22 -> open(LanguageSelectionActivity::class.java)
            23 -> open(AllHighlightsActivity::class.java)
        }
    }

    companion object {
        const val FORM_URL = "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link"
        const val TRANSLATE_URL = "https://docs.google.com/forms/d/e/TRANSLATE_FORM_ID/viewform?usp=sf_link"
        const val TWITTER_URL = "https://twitter.com/plenaryapp"
        const val CONTACT_EMAIL = "support@example.com"
    }
}
