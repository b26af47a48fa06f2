/*
 * Save handler for the widget configuration screen, run when a Unit event arrives. It takes the
 * first selected row from the feed list adapter and turns it into a source type, id and name. It
 * combines these with the settings read from the preferences fragment and the activity's widget
 * type into a WidgetConfiguration. For a new widget it returns the configuration as JSON in the
 * result intent; for an existing widget it writes the configuration to the store and redraws the
 * widget. Either way it sets a success result and finishes the activity, but if no row is selected
 * it throws without saving.
 */
package app.widget.configuration;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.ListAdapter;
import com.dradedex.mrga.feature.widget.configuration.SourceType;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfiguration;
import com.dradedex.mrga.feature.widget.configuration.WidgetTheme;
import com.dradedex.mrga.feature.widget.create.WidgetType;
import com.dradedex.plenary.R;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import app.blockfilter.ArticleDaoQueryHelper;
import data.WidgetConfigurationStore;
import app.widget.WidgetUpdater;

import java.util.NoSuchElementException;

public final class WidgetSaveAction implements af.f_2 {
    public final FeedListFragment feedListFragment;
    public final WidgetConfigurationActivity widgetConfigurationActivity;
    public final AppWidgetManager appWidgetManager;
    /**
     * Id of the widget being configured. It is used in the preferences key and in both
     * AppWidgetManager calls on the edit path.
     */
    public final int appWidgetId;
    /**
     * Intent handed back through setResult. When a widget is being created it also carries the
     * JSON configuration and the widget type name.
     */
    public final Intent resultValue;
    /**
     * True when a new widget is being created. In that case the configuration travels back in the
     * intent and the store and widget views are not touched here.
     */
    public final boolean isWidgetCreation;
    public final WidgetPreviewFragment feedPrefsFragment;

    public WidgetSaveAction(FeedListFragment feedListFragment, WidgetPreviewFragment feedPrefsFragment, WidgetConfigurationActivity widgetConfigurationActivity, boolean isWidgetCreation, Intent resultValue, int appWidgetId, AppWidgetManager appWidgetManager) {
        this.feedListFragment = feedListFragment;
        this.feedPrefsFragment = feedPrefsFragment;
        this.widgetConfigurationActivity = widgetConfigurationActivity;
        this.isWidgetCreation = isWidgetCreation;
        this.resultValue = resultValue;
        this.appWidgetId = appWidgetId;
        this.appWidgetManager = appWidgetManager;
    }

    @Override
    public final void e(Object obj) {
        FeedListFragment feedListFragment = this.feedListFragment;
        WidgetPreviewFragment feedPrefsFragment = this.feedPrefsFragment;
        WidgetConfigurationActivity widgetConfigurationActivity = this.widgetConfigurationActivity;
        boolean isWidgetCreation = this.isWidgetCreation;
        Intent intent = this.resultValue;
        int appWidgetId = this.appWidgetId;
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        kotlin.Unit unit = (kotlin.Unit) obj;
        k3.f_2.e(feedListFragment, "$feedListFragment");
        k3.f_2.e(feedPrefsFragment, "$widgetPreviewPrefsFragment");
        k3.f_2.e(widgetConfigurationActivity, "this$0");
        k3.f_2.e(intent, "$resultValue");
        k3.f_2.e(appWidgetManager, "$appWidgetManager");
        ListAdapter feedListAdapter = feedListFragment.feedListAdapter;
        // If the adapter has not been set yet, the method throws here, before anything is saved or
        // any result is set.
        if (feedListAdapter == null) {
            k3.f_2.o("feedListAdapter");
            throw null;
        }
        Iterable currentList = feedListAdapter.getCurrentList();
        k3.f_2.d(currentList, "feedListAdapter.currentList");
        // Only the first selected row is used. Rows after it are never examined, even if they are
        // also marked selected.
        for (Object item : currentList) {
            if (((FeedListItem) item).getIsSelected()) {
                k3.f_2.d(item, "feedListAdapter.currentL\u2026t.first { it.isSelected }");
                FeedListItem feedListItem = (FeedListItem) item;
                // The same type test is repeated for the source type, id and name below. A row
                // that is neither Category nor Feed throws at the first of them.
                boolean isCategory = feedListItem instanceof FeedListItem.Category;
                SourceType sourceType;
                if (isCategory) {
                    sourceType = SourceType.Category;
                } else {
                    if (!(feedListItem instanceof FeedListItem.Feed)) {
                        throw new wf.g_2();
                    }
                    sourceType = SourceType.Feed;
                }
                long sourceId;
                if (isCategory) {
                    // Example: a selected Category row with categoryId 12 yields source type
                    // Category and source id 12, and a Feed row with feedId 5 yields Feed and 5.
                    sourceId = ((FeedListItem.Category) feedListItem).categoryId;
                } else {
                    if (!(feedListItem instanceof FeedListItem.Feed)) {
                        throw new wf.g_2();
                    }
                    sourceId = ((FeedListItem.Feed) feedListItem).feedId;
                }
                String sourceName;
                if (isCategory) {
                    sourceName = ((FeedListItem.Category) feedListItem).categoryName;
                } else {
                    if (!(feedListItem instanceof FeedListItem.Feed)) {
                        throw new wf.g_2();
                    }
                    sourceName = ((FeedListItem.Feed) feedListItem).feedName;
                }
                // The preferences are read when the save event arrives, so the configuration
                // captures the settings as they stand at that moment, not as they were when the
                // screen opened.
                WidgetSettingsFragment settingsFragment = feedPrefsFragment.getPrefsFragment();
                WidgetSettingsFragment.WidgetPrefs widgetPrefs = settingsFragment.readPrefs();
                boolean showContent = widgetPrefs.showContent;
                boolean showImage = widgetPrefs.showImage;
                WidgetTheme widgetTheme = widgetPrefs.theme;
                int opacity = widgetPrefs.opacity;
                WidgetType widgetType = widgetConfigurationActivity.getWidgetType();
                ArticleDaoQueryHelper.ArticlesFilter articlesFilter = widgetPrefs.articlesFilter;
                int limit = widgetPrefs.limit;
                boolean autoScroll = widgetPrefs.autoScroll;
                int syncIntervalInMins = widgetPrefs.syncIntervalInMins;
                // Arguments go in the constructor's order: theme, source type, source id, image,
                // content, name, opacity, sync interval, type, filter, limit and auto scroll.
                // Swapping neighbours of the same type, such as showImage and showContent, would
                // still compile but store the wrong flags.
                WidgetConfiguration widgetConfiguration = new WidgetConfiguration(widgetTheme, sourceType, sourceId, showImage, showContent, sourceName, opacity, syncIntervalInMins, widgetType, articlesFilter, limit, autoScroll);
                Moshi moshi = widgetConfigurationActivity.moshi;
                // A missing Moshi instance also ends the save by throwing, so no partial result is
                // produced.
                if (moshi == null) {
                    k3.f_2.o("moshi");
                    throw null;
                }
                // The adapter is obtained from the activity's Moshi instance each time a save
                // runs.
                JsonAdapter configurationAdapter = moshi.adapter(WidgetConfiguration.class);
                if (isWidgetCreation) {
                    // Both extras are put only on this path, so the returned intent holds the
                    // configuration JSON under widget_configuration and the enum name under
                    // widget_type.
                    intent.putExtra("widget_configuration", configurationAdapter.toJson(widgetConfiguration));
                    intent.putExtra("widget_type", widgetConfigurationActivity.getWidgetType().name());
                } else {
                    WidgetConfigurationStore widgetConfigurationStore = widgetConfigurationActivity.prefsHelper;
                    if (widgetConfigurationStore == null) {
                        k3.f_2.o("prefsHelper");
                        throw null;
                    }
                    k3.f_2.e(widgetConfiguration, "widgetConfiguration");
                    // The edit path writes through the store's own configuration adapter, not the
                    // one created above, under a key built from the prefs_widget_configuration_
                    // prefix and the widget id.
                    SharedPreferences.Editor editor = widgetConfigurationStore.prefs.edit();
                    k3.f_2.b(editor, "editor");
                    editor.putString(k3.f_2.m("prefs_widget_configuration_", Integer.valueOf(appWidgetId)), widgetConfigurationStore.getConfigurationAdapter().toJson(widgetConfiguration));
                    // apply updates the in-memory preferences immediately and writes to disk in
                    // the background, so the store passed to the widget builder below can already
                    // see the new value.
                    editor.apply();
                    WidgetConfigurationStore updatedStore = widgetConfigurationActivity.prefsHelper;
                    if (updatedStore == null) {
                        k3.f_2.o("prefsHelper");
                        throw null;
                    }
                    // The widget is redrawn from the store, and then its list_articles collection
                    // is told that its data changed so the list contents reload.
                    appWidgetManager.updateAppWidget(appWidgetId, WidgetUpdater.buildRemoteViews(widgetConfigurationActivity, appWidgetId, updatedStore));
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_articles);
                }
                // -1 is Activity.RESULT_OK. Both paths report success with the same intent and
                // then close the screen.
                widgetConfigurationActivity.setResult(-1, intent);
                widgetConfigurationActivity.finish();
                return;
            }
        }
        // Reached only when no row is selected, for example when the list is empty. Nothing is
        // saved and the activity is not finished.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
