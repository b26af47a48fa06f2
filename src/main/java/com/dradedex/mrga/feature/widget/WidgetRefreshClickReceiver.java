/*
 * Handles taps on a widget's controls. newActionIntent packs the widget id, category id, feed id
 * and action name into an explicit intent for this receiver, and onReceive unpacks the same keys.
 * A widget id with no stored configuration is ignored. Refresh swaps the sync icon for a progress
 * bar and starts a sync for the given category and feed, while previous and next step the article
 * list one item back or forward. Each path builds RemoteViews from the layout for the widget's
 * type and auto-scroll setting and applies them with partiallyUpdateAppWidget, so views it does
 * not touch keep their current state.
 */
package com.dradedex.mrga.feature.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.dradedex.mrga.feature.widget.configuration.WidgetConfiguration;
import com.dradedex.mrga.sync.SyncService;
import com.dradedex.plenary.R;

import data.WidgetConfigurationStore;

import app.widget.WidgetRefreshReceiverBase;

public final class WidgetRefreshClickReceiver extends WidgetRefreshReceiverBase {
    /**
     * Set from outside this class and used only to find the tapped widget's configuration.
     */
    public WidgetConfigurationStore prefsHelper;

    public static final Intent newActionIntent(Context context, WidgetAction action, long categoryId, long feedId,
                                               int widgetId) {
        Intent intent = new Intent(context, WidgetRefreshClickReceiver.class);
        intent.putExtra("app_widget_id", widgetId);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("feed_id", feedId);
        // Stored by enum name so that onReceive can turn it back with valueOf.
        intent.putExtra("action", action.name());
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base receiver handles the intent first, before this class reads any extras.
        super.onReceive(context, intent);
        // Without the id extra this is -1, and the lookup below decides whether to continue.
        int appWidgetId = intent.getIntExtra("app_widget_id", -1);
        WidgetConfiguration config = prefsHelper.findConfiguration(appWidgetId);
        if (config == null) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        String actionName = intent.getStringExtra("action");
        // valueOf throws when the extra is missing or names no constant.
        WidgetAction action = WidgetAction.valueOf(actionName);
        RemoteViews views;
        switch (action) {
            case REFRESH: {
                // show the progress indicator while the sync runs
                RemoteViews updateSyncIcon = new RemoteViews(context.getPackageName(),
                        config.widgetType.getLayoutRes(config.autoScroll));
                updateSyncIcon.setViewVisibility(R.id.progress_bar, View.VISIBLE);
                updateSyncIcon.setViewVisibility(R.id.iv_sync, View.GONE);
                appWidgetManager.partiallyUpdateAppWidget(appWidgetId, updateSyncIcon);
                // Both ids fall back to -1 when the intent lacks them.
                long categoryId = intent.getLongExtra("category_id", -1L);
                long feedId = intent.getLongExtra("feed_id", -1L);
                // the mask 56 leaves the three trailing flags at their defaults
                SyncService.Companion.startSyncWithDefaults(SyncService.Companion, context, categoryId, feedId,
                        false, false, false, 56);
                // Returns here because the progress views are already applied, and the sync runs
                // independently of this receiver.
                return;
            }
            case PREVIOUS:
                views = new RemoteViews(context.getPackageName(), config.widgetType.getLayoutRes(config.autoScroll));
                // Steps the list view back one item inside a fresh RemoteViews, which is applied
                // by the partial update at the end.
                views.showPrevious(R.id.list_articles);
                break;
            case NEXT:
                views = new RemoteViews(context.getPackageName(), config.widgetType.getLayoutRes(config.autoScroll));
                views.showNext(R.id.list_articles);
                break;
            // Not reachable while the enum has only these three constants.
            default:
                return;
        }
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
    }

    public enum WidgetAction {
        REFRESH,
        PREVIOUS,
        NEXT
    }
}
