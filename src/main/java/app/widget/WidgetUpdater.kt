/*
 * Turns each app widget's stored configuration into the RemoteViews the launcher displays, and
 * later refreshes widgets that are already placed. buildRemoteViews reads one configuration and
 * sets theme colours, the header label, click targets (open app, open source, settings, refresh,
 * flipper navigation, subscribe) and the list adapter backed by AppWidgetService.
 * refreshAllWidgets finds every configured widget id from the keys in the store's preferences and
 * sends only a partial update plus a data-changed notice, so the intents and adapter set by
 * buildRemoteViews stay in place. Both methods rely on the store returning null for ids with no
 * configuration and skip those.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.TaskStackBuilder
import app.blockfilter.ArticleDaoQueryHelper
import app.ui.pendingIntentFlags
import app.ui.pendingIntentImmutableFlags
import com.dradedex.mrga.feature.main.MainActivity
import com.dradedex.mrga.feature.main.MainTab as MainSection
import com.dradedex.mrga.feature.premium.PremiumActivity
import com.dradedex.mrga.feature.premium.PremiumFeature
import com.dradedex.mrga.feature.preview.ArticlePreviewActivity
import com.dradedex.mrga.feature.singlefeed.SingleFeedActivity
import com.dradedex.mrga.feature.widget.AppWidgetService
import com.dradedex.mrga.feature.widget.WidgetRefreshClickReceiver
import com.dradedex.mrga.feature.widget.configuration.SourceType
import com.dradedex.mrga.feature.widget.configuration.WidgetConfiguration
import com.dradedex.mrga.feature.widget.create.WidgetType
import com.dradedex.plenary.R
import data.WidgetConfigurationStore
import kotlin.random.Random

/**
 * Builds and refreshes the [RemoteViews] used by app widgets.
 */
object WidgetUpdater {

    /**
     * Configuration keys in the store's preferences are this prefix followed by the decimal widget
     * id; refreshAllWidgets parses ids back out of keys with this shape.
     */
    private const val WIDGET_ID_PREFIX = "prefs_widget_configuration_"

    /**
     * Build a fully-configured [RemoteViews] (including pending intents and list adapter) for the
     * widget with the given [appWidgetId]. Returns `null` if there is no stored configuration.
     */
    @JvmStatic
    fun buildRemoteViews(
        context: Context,
        appWidgetId: Int,
        widgetConfigurationStore: WidgetConfigurationStore
    ): RemoteViews? {
        // A widget with no saved configuration yields null rather than a default view, so callers
        // must handle null.
        val widgetConfiguration = widgetConfigurationStore.findConfiguration(appWidgetId) ?: return null
        val widgetType = widgetConfiguration.widgetType
        // The layout depends on both the widget type and whether auto-scroll is on, so both must
        // match the layout ids the list and flipper code below refers to.
        val views = RemoteViews(context.packageName, widgetType.getLayoutRes(widgetConfiguration.autoScroll)).apply {
            val serviceIntent = Intent(context, AppWidgetService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Intent equality ignores extras, so copying the intent, widget id included, into
                // its data URI makes each widget's service intent distinct and stops the system
                // from reusing one list factory for all widgets.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
            // Putting the sync icon back in place of the progress bar clears any spinner left by
            // an earlier refresh.
            setViewVisibility(R.id.progress_bar, View.GONE)
            setViewVisibility(R.id.iv_sync, View.VISIBLE)
            val theme = widgetConfiguration.theme.get()
            // Color.parseColor throws IllegalArgumentException if the theme returns a malformed
            // colour string.
            setInt(R.id.root, "setBackgroundColor", Color.parseColor(theme.primaryColorWithAlpha(widgetConfiguration.opacity)))

            val widgetName = when (widgetConfiguration.sourceType) {
                // A category id of -1 stands for all categories and gets the generic label instead
                // of a named one.
                SourceType.Category -> if (widgetConfiguration.widgetId == -1L) {
                    context.getString(R.string.all)
                } else {
                    context.getString(R.string.widget_category, widgetConfiguration.name)
                }
                SourceType.Feed -> context.getString(R.string.widget_feed, widgetConfiguration.name)
            }
            val textColor = Color.parseColor(theme.textColor)
            setTextColor(R.id.tv_widget_info, textColor)
            setTextViewText(R.id.tv_widget_info, widgetName)
            setInt(R.id.iv_settings, "setColorFilter", textColor)
            setInt(R.id.iv_sync, "setColorFilter", textColor)
            val immutableFlags = pendingIntentImmutableFlags

            val openMainScreenIntent = Intent(context, MainActivity::class.java)
            // Activity pending intents share appWidgetId as request code; they stay distinct
            // because their intents name different components.
            val startMainActivityPendingIntent = PendingIntent.getActivity(context, appWidgetId, openMainScreenIntent, immutableFlags)
            setOnClickPendingIntent(R.id.iv_app, startMainActivityPendingIntent)

            val openSourceIntent = when (widgetConfiguration.sourceType) {
                SourceType.Category -> Intent(context, MainActivity::class.java)
                SourceType.Feed -> SingleFeedActivity.createIntent(context, widgetConfiguration.widgetId)
            }
            setOnClickPendingIntent(
                R.id.tv_widget_info,
                PendingIntent.getActivity(context, appWidgetId, openSourceIntent, immutableFlags)
            )

            val widgetSettingsIntent = Intent(context, widgetType.activityClass).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            val configIntent = PendingIntent.getActivity(context, appWidgetId, widgetSettingsIntent, immutableFlags)
            setOnClickPendingIntent(R.id.iv_settings, configIntent)

            // Only one of categoryId and feedId carries the real id; the other is -1, matching the
            // all-categories value used above.
            val categoryId = if (widgetConfiguration.sourceType == SourceType.Category) widgetConfiguration.widgetId else -1L
            val feedId = if (widgetConfiguration.sourceType == SourceType.Feed) widgetConfiguration.widgetId else -1L
            val refreshPendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                WidgetRefreshClickReceiver.newActionIntent(context, WidgetRefreshClickReceiver.WidgetAction.REFRESH, categoryId, feedId, appWidgetId),
                immutableFlags
            )
            setOnClickPendingIntent(R.id.iv_sync, refreshPendingIntent)

            // Only add click event for flipper.
            if (widgetType == WidgetType.FLIPPER) {
                setInt(R.id.iv_previous, "setColorFilter", Color.BLACK)
                setInt(R.id.iv_next, "setColorFilter", Color.BLACK)
                // Intent to show next list view item.
                val nextIntent = WidgetRefreshClickReceiver.newActionIntent(context, WidgetRefreshClickReceiver.WidgetAction.NEXT, categoryId, feedId, appWidgetId)
                // Adding a random value to the widget id gives a request code unlikely to match
                // the refresh intent's; Int addition wraps on overflow rather than throwing.
                val nextItemPendingIntent = PendingIntent.getBroadcast(
                    context,
                    Random.nextInt() + appWidgetId,
                    nextIntent,
                    immutableFlags
                )
                setOnClickPendingIntent(R.id.iv_next, nextItemPendingIntent)
                // Intent to show previous list view item.
                val previousIntent = WidgetRefreshClickReceiver.newActionIntent(context, WidgetRefreshClickReceiver.WidgetAction.PREVIOUS, categoryId, feedId, appWidgetId)
                val previousItemPendingIntent = PendingIntent.getBroadcast(
                    context,
                    Random.nextInt() + appWidgetId,
                    previousIntent,
                    immutableFlags
                )
                setOnClickPendingIntent(R.id.iv_previous, previousItemPendingIntent)
            }

            // Tapping an article builds a two-activity stack: CLEAR_TASK starts a fresh main
            // screen on the Feed tab beneath the preview, so Back from the preview lands there.
            val openMainActivityIntent = MainActivity.createIntent(context, MainSection.Feed).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            val openArticlePreviewIntent = Intent(context, ArticlePreviewActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val stackBuilder = TaskStackBuilder.create(context).apply {
                addNextIntent(openMainActivityIntent)
                addNextIntent(openArticlePreviewIntent)
            }
            // Unlike the other pending intents this uses pendingIntentFlags rather than the
            // immutable set, since the template is merged with each row's fill-in intent.
            val articlePreviewPendingIntent = PendingIntent.getActivities(
                context,
                appWidgetId,
                stackBuilder.intents,
                pendingIntentFlags
            )

            // Set background color according to opacity & theme (Dark or light).
            if (widgetType != WidgetType.FLIPPER) {
                // Opacity is a percent scaled to one alpha byte in hex and padded to two digits:
                // 50 gives 127, hex 7f; 3 gives 7, padded to 07; 100 gives ff. Values above 100
                // would give three digits and break the colour string.
                val opacity = Integer.toHexString(widgetConfiguration.opacity * 255 / 100).let { if (it.length == 1) "0$it" else it }
                // The alpha is spliced in place of the first character of backgroundColor, so it
                // expects the form "#RRGGBB"; with 50% and "#FFFFFF" the result is "#7fFFFFFF".
                setInt(R.id.list_articles, "setBackgroundColor", Color.parseColor("#$opacity${theme.backgroundColor.substring(1)}"))
            }
            // Set pending intent for each tile
            setPendingIntentTemplate(R.id.list_articles, articlePreviewPendingIntent)

            setTextColor(R.id.tv_buy_premium_title, textColor)
            setTextColor(R.id.tv_buy_premium_message, textColor)
            setTextColor(R.id.tv_empty_title, textColor)
            setTextColor(R.id.tv_empty_message, textColor)
            // The empty-state icon and text depend on the filter: an Unread filter with no rows
            // means everything is read, not that the source is empty.
            val isUnreadArticlesFilter = widgetConfiguration.articlesFilter == ArticleDaoQueryHelper.ArticlesFilter.Unread
            setTextViewText(R.id.tv_empty_title, if (isUnreadArticlesFilter) context.getString(R.string.all_caught_up_title) else context.getString(R.string.no_article))
            setImageViewResource(R.id.iv_empty_feed, if (isUnreadArticlesFilter) R.drawable.ic_unread else R.drawable.ic_feed)
            setInt(R.id.iv_empty_feed, "setColorFilter", textColor)
            setTextViewText(R.id.tv_empty_message, if (isUnreadArticlesFilter) context.getString(R.string.all_caught_up_message) else context.getString(R.string.no_article_message))

            // Hide the premium message if user is a pro subscriber.
            val premiumViewsVisibility = if (widgetConfigurationStore.isProUser()) View.GONE else View.VISIBLE
            setInt(R.id.iv_locked, "setColorFilter", textColor)
            setViewVisibility(R.id.iv_locked, premiumViewsVisibility)
            setViewVisibility(R.id.tv_buy_premium_title, premiumViewsVisibility)
            setViewVisibility(R.id.tv_buy_premium_message, premiumViewsVisibility)
            setViewVisibility(R.id.btn_subscribe, premiumViewsVisibility)
            // The empty-list views are only shown to pro subscribers.
            val emptyViewsVisibility = if (widgetConfigurationStore.isProUser()) View.VISIBLE else View.GONE
            setViewVisibility(R.id.iv_empty_feed, emptyViewsVisibility)
            setViewVisibility(R.id.tv_empty_title, emptyViewsVisibility)
            setViewVisibility(R.id.tv_empty_message, emptyViewsVisibility)
            val premiumPendingIntent = PendingIntent.getActivity(
                context, appWidgetId, PremiumActivity.createIntent(context, PremiumFeature.Widgets), immutableFlags
            )
            setOnClickPendingIntent(R.id.btn_subscribe, premiumPendingIntent)

            // The launcher shows the empty_view container whenever the remote adapter reports zero
            // items.
            setEmptyView(R.id.list_articles, R.id.empty_view)
            // The adapter is set last, after the template and empty view, and its rows come from
            // the AppWidgetService factory for this widget.
            setRemoteAdapter(R.id.list_articles, serviceIntent)
        }
        return views
    }

    /**
     * Resets the sync indicator of every widget that has a stored configuration and reloads its
     * article list.
     */
    @JvmStatic
    fun refreshAllWidgets(
        context: Context,
        widgetConfigurationStore: WidgetConfigurationStore
    ) {
        // Widget ids come from preference keys, not from AppWidgetManager; toInt throws
        // NumberFormatException if any key with this prefix has a non-numeric suffix.
        val appWidgetIds = widgetConfigurationStore.prefs.all.keys
            .filter { it.startsWith(WIDGET_ID_PREFIX) }
            .map { it.removePrefix(WIDGET_ID_PREFIX).toInt() }

        val appWidgetManager = AppWidgetManager.getInstance(context)

        // An id whose key exists but whose configuration cannot be read is skipped and does not
        // stop the other widgets.
        appWidgetIds.forEach { appWidgetId ->
            val configuration = widgetConfigurationStore.findConfiguration(appWidgetId) ?: return@forEach

            // This bare RemoteViews carries only the visibility changes, so it must be applied as
            // a partial update, never as a full replacement.
            val views = RemoteViews(
                context.packageName,
                configuration.widgetType.getLayoutRes(configuration.autoScroll),
            ).apply {
                setViewVisibility(R.id.progress_bar, View.GONE)
                setViewVisibility(R.id.iv_sync, View.VISIBLE)
            }

            // partiallyUpdateAppWidget merges these changes into the current views, keeping the
            // click intents and adapter from buildRemoteViews.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
            // Marking the list's data as changed makes the factory behind list_articles reload its
            // rows for this widget.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_articles)
        }
    }
}
