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

public final class WidgetSaveAction implements io.reactivex.rxjava3.functions.Consumer {
    public final FeedListFragment feedListFragment;
    public final WidgetConfigurationActivity widgetConfigurationActivity;
    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;
    public final Intent resultValue;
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedListFragment, "$feedListFragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedPrefsFragment, "$widgetPreviewPrefsFragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgetConfigurationActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$resultValue");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appWidgetManager, "$appWidgetManager");
        ListAdapter feedListAdapter = feedListFragment.feedListAdapter;
        if (feedListAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("feedListAdapter");
            throw null;
        }
        Iterable currentList = feedListAdapter.d.f;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentList, "feedListAdapter.currentList");
        for (Object item : currentList) {
            if (((FeedListItem) item).getIsSelected()) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "feedListAdapter.currentL\u2026t.first { it.isSelected }");
                FeedListItem feedListItem = (FeedListItem) item;
                boolean isCategory = feedListItem instanceof FeedListItem.Category;
                SourceType sourceType;
                if (isCategory) {
                    sourceType = SourceType.Category;
                } else {
                    if (!(feedListItem instanceof FeedListItem.Feed)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    sourceType = SourceType.Feed;
                }
                long sourceId;
                if (isCategory) {
                    sourceId = ((FeedListItem.Category) feedListItem).categoryId;
                } else {
                    if (!(feedListItem instanceof FeedListItem.Feed)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    sourceId = ((FeedListItem.Feed) feedListItem).feedId;
                }
                String sourceName;
                if (isCategory) {
                    sourceName = ((FeedListItem.Category) feedListItem).categoryName;
                } else {
                    if (!(feedListItem instanceof FeedListItem.Feed)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    sourceName = ((FeedListItem.Feed) feedListItem).feedName;
                }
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
                WidgetConfiguration widgetConfiguration = new WidgetConfiguration(widgetTheme, sourceType, sourceId, showImage, showContent, sourceName, opacity, syncIntervalInMins, widgetType, articlesFilter, limit, autoScroll);
                Moshi moshi = widgetConfigurationActivity.moshi;
                if (moshi == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("moshi");
                    throw null;
                }
                JsonAdapter configurationAdapter = moshi.adapter(WidgetConfiguration.class);
                if (isWidgetCreation) {
                    intent.putExtra("widget_configuration", configurationAdapter.toJson(widgetConfiguration));
                    intent.putExtra("widget_type", widgetConfigurationActivity.getWidgetType().name());
                } else {
                    WidgetConfigurationStore widgetConfigurationStore = widgetConfigurationActivity.prefsHelper;
                    if (widgetConfigurationStore == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefsHelper");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgetConfiguration, "widgetConfiguration");
                    SharedPreferences.Editor editor = widgetConfigurationStore.prefs.edit();
                    kotlin.jvm.internal.Intrinsics.b(editor, "editor");
                    editor.putString(kotlin.jvm.internal.Intrinsics.stringPlus("prefs_widget_configuration_", Integer.valueOf(appWidgetId)), widgetConfigurationStore.getConfigurationAdapter().toJson(widgetConfiguration));
                    editor.apply();
                    WidgetConfigurationStore updatedStore = widgetConfigurationActivity.prefsHelper;
                    if (updatedStore == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefsHelper");
                        throw null;
                    }
                    appWidgetManager.updateAppWidget(appWidgetId, WidgetUpdater.buildRemoteViews(widgetConfigurationActivity, appWidgetId, updatedStore));
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_articles);
                }
                widgetConfigurationActivity.setResult(-1, intent);
                widgetConfigurationActivity.finish();
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
