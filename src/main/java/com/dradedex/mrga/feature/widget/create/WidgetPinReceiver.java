package com.dradedex.mrga.feature.widget.create;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import data.WidgetConfigurationStore;

/**
 * Called back by the launcher once a widget that {@link WidgetCreateActivity} asked to pin has been placed:
 * stores the configuration made beforehand under the new widget's id and asks its provider to draw it.
 */
public final class WidgetPinReceiver extends BroadcastReceiver {
    /** The widget's configuration as JSON (what the configuration screen hands back). */
    public static final String EXTRA_CONFIGURATION = "widget_configuration";

    public WidgetConfigurationStore configurationStore;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (configurationStore == null) {
            ((WidgetPinReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                    .injectWidgetPinReceiver(this);
        }
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        String configuration = intent.getStringExtra(EXTRA_CONFIGURATION);
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID || configuration == null) {
            return;
        }
        configurationStore.saveConfiguration(appWidgetId, configuration);

        AppWidgetProviderInfo info = AppWidgetManager.getInstance(context).getAppWidgetInfo(appWidgetId);
        if (info != null) {
            Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(info.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId});
            context.sendBroadcast(update);
        }
    }
}
