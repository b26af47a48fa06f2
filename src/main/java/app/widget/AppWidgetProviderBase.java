/*
 * Shared widget provider that keeps per-widget state in the SharedPreferences held by a
 * WidgetConfigurationStore. onUpdate redraws each widget through WidgetUpdater. When a configured
 * widget's refresh interval has passed and the device is online, it records a new last-sync time
 * and starts a sync scoped to the widget's category or feed. onDeleted removes the last-sync and
 * configuration keys of the widgets that were removed.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;

import app.logging.Logs;

import data.WidgetConfigurationStore;

import app.runtime.Checks;

import app.ui.ViewUtilsKt;

import com.dradedex.mrga.feature.widget.configuration.SourceType;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfiguration;
import com.dradedex.mrga.sync.SyncService;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AppWidgetProviderBase extends AppWidgetProvider {

    /**
     * Read only through getPrefsHelper, which does not return while this field is unset.
     */
    public WidgetConfigurationStore prefsHelper;

    public final WidgetConfigurationStore getPrefsHelper() {
        WidgetConfigurationStore widgetConfigurationStore = this.prefsHelper;
        if (widgetConfigurationStore != null) {
            return widgetConfigurationStore;
        }
        Checks.throwUninitializedPropertyAccessException("prefsHelper");
        throw null;
    }

    @Override
    public void onDeleted(Context context, int[] widgetIds) {
        super.onDeleted(context, widgetIds);
        // ids stays null when widgetIds is null, and it is used only for the log message.
        ArrayList ids = null;
        if (widgetIds != null) {
            ArrayList idList = new ArrayList(widgetIds.length);
            for (int id : widgetIds) {
                idList.add(id);
            }
            ids = idList;
        }
        Logs.log(Checks.stringPlus("Widget ids deleted appWidgetId ", ids));
        if (widgetIds != null) {
            for (int num : widgetIds) {
                // Each id gets its own editor and apply. Both keys are formed by appending the id
                // to a prefix; for example, id 7 gives prefs_widget_last_sync7 and
                // prefs_widget_configuration_7.
                SharedPreferences.Editor editor = getPrefsHelper().prefs.edit();
                Checks.checkNotNullExpressionValue(editor, "editor");
                editor.remove(Checks.stringPlus("prefs_widget_last_sync", Integer.valueOf(num)));
                editor.remove(Checks.stringPlus("prefs_widget_configuration_", Integer.valueOf(num)));
                editor.apply();
            }
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        long categoryId;
        long feedId;
        Context context2 = context;
        Checks.checkNotNullParameter(context2, "context");
        Checks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Checks.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        ArrayList ids = new ArrayList(appWidgetIds.length);
        for (int id : appWidgetIds) {
            ids.add(Integer.valueOf(id));
        }
        Logs.log(Checks.stringPlus("Widget ids onUpdate appWidgetId ", ids));
        for (int appWidgetId : appWidgetIds) {
            // The widget is redrawn on every update, and only the sync below depends on having a
            // configuration.
            appWidgetManager.updateAppWidget(appWidgetId, WidgetUpdater.buildRemoteViews(context2, appWidgetId, getPrefsHelper()));
            WidgetConfiguration configuration = getPrefsHelper().findConfiguration(appWidgetId);
            if (configuration != null) {
                long currentTimeMillis = System.currentTimeMillis();
                long lastUpdate = getPrefsHelper().prefs.getLong(Checks.stringPlus("prefs_widget_last_sync", Integer.valueOf(appWidgetId)), 0L);
                // Elapsed minutes, truncated. For example, an interval of 30 with the last sync
                // 29.5 minutes ago gives 29, which meets the interval-minus-one threshold. A
                // widget never synced reads 0 as its last sync, so it always qualifies.
                long timeSinceSync = TimeUnit.MILLISECONDS.toMinutes(currentTimeMillis - lastUpdate);
                if (timeSinceSync >= configuration.refreshIntervalInMins - 1 && ViewUtilsKt.isOnline(context)) {
                    SharedPreferences.Editor editor = getPrefsHelper().prefs.edit();
                    Checks.checkNotNullExpressionValue(editor, "editor");
                    // The time is stored before the sync starts, so the next update measures from
                    // this attempt whatever the sync's outcome.
                    editor.putLong(Checks.stringPlus("prefs_widget_last_sync", Integer.valueOf(appWidgetId)), currentTimeMillis);
                    editor.apply();
                    SyncService.ServiceLauncher launcher = SyncService.Companion;
                    // Only one id carries configuration.widgetId and the other stays -1. For
                    // example, a Category source syncs that category with feed -1, while a source
                    // that is neither category nor feed passes -1 for both.
                    if (configuration.sourceType == SourceType.Category) {
                        categoryId = configuration.widgetId;
                    } else {
                        categoryId = -1;
                    }
                    if (configuration.sourceType == SourceType.Feed) {
                        feedId = configuration.widgetId;
                    } else {
                        feedId = -1;
                    }
                    launcher.startSync(context, categoryId, feedId, false, false, false);
                }
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

}
