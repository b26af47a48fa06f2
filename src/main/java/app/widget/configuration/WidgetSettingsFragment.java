/*
 * Edits one widget's settings and publishes each snapshot of them as a WidgetPrefs.
 * onCreatePreferences loads the stored WidgetConfiguration for the widget ID in its arguments
 * through prefsHelper, copies it into the preference controls, attaches WidgetPrefListener
 * instances and publishes a first snapshot. updatePrefs builds a snapshot from the controls with
 * readPrefs, may override one field, and pushes the result into prefsRelay, which prefsObservable
 * wraps for subscribers such as the preview. prefsHelper and the app_widget_id and widget_type
 * arguments must be in place before onCreatePreferences runs, and readPrefs works only after that
 * method has filled the control fields.
 */
package app.widget.configuration;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.dradedex.mrga.feature.widget.configuration.WidgetConfiguration;
import com.dradedex.mrga.feature.widget.configuration.WidgetTheme;
import com.dradedex.mrga.feature.widget.create.WidgetType;
import com.dradedex.plenary.R;

import app.blockfilter.ArticleDaoQueryHelper.ArticlesFilter;
import kt.NoWhenBranchMatchedException;
import ktinternal.Intrinsics;
import data.WidgetConfigurationStore;
import reactive.PrefsRelayObservable;
import relay.MutableValue;
import rx.Flow;

public final class WidgetSettingsFragment extends HiltWidgetPreviewFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * updatePrefs is the method in this class that pushes into this relay; subscribers read it
     * through prefsObservable.
     */
    public final MutableValue<WidgetPrefs> prefsRelay = new MutableValue<>();
    public final Flow<WidgetPrefs> prefsObservable = new PrefsRelayObservable<>(prefsRelay);

    /**
     * Must be non-null by the time onCreatePreferences calls loadConfiguration on it; nothing in
     * this class assigns it.
     */
    public WidgetConfigurationStore prefsHelper;

    /**
     * This field and the other control fields below are filled in onCreatePreferences; readPrefs
     * dereferences all of them, so it must not run earlier.
     */
    public ListPreference themePrefs;
    public ListPreference syncIntervalPrefs;
    public SeekBarPreference opacityPreference;
    public SwitchPreferenceCompat displayImagePreference;
    public SwitchPreferenceCompat displayContentPreference;
    public SwitchPreferenceCompat unreadPreference;
    public ListPreference limitPrefs;
    public SwitchPreferenceCompat autoScrollPreference;

    public WidgetSettingsFragment() {
        super();
    }

    @Override
    public void onCreatePreferences(final @Nullable Bundle savedInstanceState, final @Nullable String rootKey) {
        // The XML must define every key looked up below, since checkNotNull fails on any key that
        // findPreference cannot resolve.
        addPreferencesFromResource(R.xml.widget_settings);

        // These arguments are the ones written by PrefsFragmentFactory in WidgetPreviewFragment.
        int appWidgetId = requireArguments().getInt("app_widget_id");
        String widgetTypeName = requireArguments().getString("widget_type");
        Intrinsics.checkNotNull(widgetTypeName);
        WidgetType widgetType = WidgetType.valueOf(widgetTypeName);

        WidgetConfiguration configuration =
                prefsHelper.loadConfiguration(appWidgetId);

        themePrefs = findPreference("widget_theme");
        Intrinsics.checkNotNull(themePrefs);
        syncIntervalPrefs = findPreference("widget_sync_interval");
        Intrinsics.checkNotNull(syncIntervalPrefs);
        limitPrefs = findPreference("widget_articles_limit");
        Intrinsics.checkNotNull(limitPrefs);
        opacityPreference = findPreference("widget_opacity");
        Intrinsics.checkNotNull(opacityPreference);
        unreadPreference = findPreference("widget_show_only_unread");
        Intrinsics.checkNotNull(unreadPreference);
        displayImagePreference = findPreference("widget_show_image");
        Intrinsics.checkNotNull(displayImagePreference);
        autoScrollPreference = findPreference("widget_auto_scroll");
        Intrinsics.checkNotNull(autoScrollPreference);
        displayContentPreference = findPreference("widget_show_content");
        Intrinsics.checkNotNull(displayContentPreference);

        // Each listener gets its own integer: 0 for the battery click, and 1 to 4 for theme,
        // opacity, image and content changes.
        Preference batteryPreference = findPreference("ignore_battery_settings_widget");
        Intrinsics.checkNotNull(batteryPreference);
        batteryPreference.setOnPreferenceClickListener(new WidgetPrefListener(this, 0));

        themePrefs.setOnPreferenceChangeListener(new WidgetPrefListener(this, 1));
        opacityPreference.setOnPreferenceChangeListener(new WidgetPrefListener(this, 2));
        displayImagePreference.setOnPreferenceChangeListener(new WidgetPrefListener(this, 3));
        displayContentPreference.setOnPreferenceChangeListener(new WidgetPrefListener(this, 4));

        // Indices 0 to 3 are the inverse of themeFromIndex, and the list preference stores them as
        // strings; e.g. a Sepia configuration sets the value "2", which readPrefs turns back into
        // Sepia.
        int themeIndex;
        switch (configuration.theme) {
            case Light:
                themeIndex = 0;
                break;
            case Dark:
                themeIndex = 1;
                break;
            case Sepia:
                themeIndex = 2;
                break;
            case Black:
                themeIndex = 3;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        themePrefs.setValue(String.valueOf(themeIndex));
        opacityPreference.setValue(configuration.opacity);
        displayImagePreference.setChecked(configuration.showImage);
        displayContentPreference.setChecked(configuration.showContent);
        // Auto scroll is shown only for FLIPPER widgets, and for any other type it is forced
        // unchecked, so readPrefs reports false there.
        autoScrollPreference.setVisible(widgetType == WidgetType.FLIPPER);
        autoScrollPreference.setChecked(widgetType == WidgetType.FLIPPER && configuration.autoScroll);
        syncIntervalPrefs.setValue(String.valueOf(configuration.syncIntervalInMins));
        // Only Unread checks the switch, and readPrefs maps an unchecked switch back to All, so
        // any other stored filter reads back as All.
        unreadPreference.setChecked(configuration.articlesFilter == ArticlesFilter.Unread);
        limitPrefs.setValue(String.valueOf(configuration.articlesLimit));
        // defaults 15 sets all four low bits, so every override becomes null and the first
        // snapshot is exactly what readPrefs reads from the controls just filled.
        updatePrefs(this, null, null, null, null, 15);
    }

    /**
     * Any index outside 0 to 3 throws IllegalArgumentException.
     */
    public final WidgetTheme themeFromIndex(int index) {
        switch (index) {
            case 0: return WidgetTheme.Light;
            case 1: return WidgetTheme.Dark;
            case 2: return WidgetTheme.Sepia;
            case 3: return WidgetTheme.Black;
            default: throw new IllegalArgumentException("Invalid theme " + index);
        }
    }

    /**
     * Each ListPreference value goes through Integer.parseInt, so it must be a decimal string;
     * e.g. a sync interval value "30" becomes 30, and the theme string is then mapped by
     * themeFromIndex.
     */
    public final WidgetPrefs readPrefs() {
        return new WidgetPrefs(
                themeFromIndex(Integer.parseInt(themePrefs.getValue())),
                Integer.parseInt(syncIntervalPrefs.getValue()),
                opacityPreference.getValue(),
                displayImagePreference.isChecked(),
                displayContentPreference.isChecked(),
                unreadPreference.isChecked() ? ArticlesFilter.Unread : ArticlesFilter.All,
                Integer.parseInt(limitPrefs.getValue()),
                autoScrollPreference.isChecked()
        );
    }

    /**
     * The override arguments let a caller publish a value the control does not hold yet. Because
     * the branches below are else-if, only the first non-null of theme, opacity, showImage and
     * showContent is applied, in that order, and the rest of the snapshot comes from readPrefs.
     */
    public static void updatePrefs(
            WidgetSettingsFragment fragment,
            @Nullable WidgetTheme theme,
            @Nullable Integer opacity,
            @Nullable Boolean showImage,
            @Nullable Boolean showContent,
            int defaults
    ) {
        // Each set bit in defaults replaces the matching argument with null
        if ((defaults & 1) != 0) {
            theme = null;
        }
        if ((defaults & 2) != 0) {
            opacity = null;
        }
        if ((defaults & 4) != 0) {
            showImage = null;
        }
        if ((defaults & 8) != 0) {
            showContent = null;
        }

        WidgetPrefs newPrefs = fragment.readPrefs();

        if (theme != null) {
            // Mask 254 sets every copy bit except 1, so only theme comes from the argument.
            newPrefs = WidgetPrefs.copy(newPrefs,
                    theme, 0, 0,
                    false, false,
                    null, 0, false,
                    254
            );
        } else if (opacity != null) {
            // Mask 251 clears only bit 4, the opacity bit, so only opacity is replaced.
            newPrefs = WidgetPrefs.copy(newPrefs,
                    null, 0, opacity,
                    false, false,
                    null, 0, false,
                    251
            );
        } else if (showImage != null) {
            // Mask 247 clears only bit 8, so only showImage is replaced.
            newPrefs = WidgetPrefs.copy(newPrefs,
                    null, 0, 0,
                    showImage, false,
                    null, 0, false,
                    247
            );
        } else if (showContent != null) {
            // Mask 239 clears only bit 0x10, so only showContent is replaced.
            newPrefs = WidgetPrefs.copy(newPrefs,
                    null, 0, 0,
                    false, showContent,
                    null, 0, false,
                    239
            );
        }

        // A snapshot is published on every call, even when nothing changed; the preview's
        // distinctUntilChanged drops repeats.
        fragment.prefsRelay.accept(newPrefs);
    }


    /**
     * Snapshot of all eight widget settings with value equality, so subscribers can skip repeated
     * snapshots.
     */
    public static final class WidgetPrefs {
        public final WidgetTheme theme;
        public final int syncIntervalInMins;
        public final int opacity;
        public final boolean showImage;
        public final boolean showContent;
        public final ArticlesFilter articlesFilter;
        public final int limit;
        public final boolean autoScroll;

        public WidgetPrefs(
                WidgetTheme theme,
                int syncIntervalInMins,
                int opacity,
                boolean showImage,
                boolean showContent,
                ArticlesFilter articlesFilter,
                int limit,
                boolean autoScroll
        ) {
            this.theme = theme;
            this.syncIntervalInMins = syncIntervalInMins;
            this.opacity = opacity;
            this.showImage = showImage;
            this.showContent = showContent;
            this.articlesFilter = articlesFilter;
            this.limit = limit;
            this.autoScroll = autoScroll;
        }

        // Each set bit in defaults keeps the value from prefs instead of the argument
        public static WidgetPrefs copy(
                WidgetPrefs prefs,
                WidgetTheme theme,
                int syncIntervalInMins,
                int opacity,
                boolean showImage,
                boolean showContent,
                ArticlesFilter articlesFilter,
                int limit,
                boolean autoScroll,
                int defaults
        ) {
            // Bits follow the constructor order: 1 theme, 2 syncIntervalInMins, 4 opacity, 8
            // showImage, 0x10 showContent, 0x20 articlesFilter, 0x40 limit, 0x80 autoScroll; e.g.
            // 0xFF keeps all eight fields from prefs.
            return new WidgetPrefs(
                    (defaults & 1) != 0 ? prefs.theme : theme,
                    (defaults & 2) != 0 ? prefs.syncIntervalInMins :
                            syncIntervalInMins,
                    (defaults & 4) != 0 ? prefs.opacity : opacity,
                    (defaults & 8) != 0 ? prefs.showImage : showImage,
                    (defaults & 0x10) != 0 ? prefs.showContent : showContent,
                    (defaults & 0x20) != 0 ? prefs.articlesFilter :
                            null,
                    (defaults & 0x40) != 0 ? prefs.limit : limit,
                    (defaults & 0x80) != 0 ? prefs.autoScroll : autoScroll
            );
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;

            if (!(other instanceof WidgetPrefs)) return false;

            WidgetPrefs otherPrefs = (WidgetPrefs) other;

            // Enums and primitives are compared with ==, and all eight fields take part, the same
            // set that hashCode uses.
            return theme == otherPrefs.theme &&
                    syncIntervalInMins == otherPrefs.syncIntervalInMins &&
                    opacity == otherPrefs.opacity &&
                    showImage == otherPrefs.showImage &&
                    showContent == otherPrefs.showContent &&
                    articlesFilter == otherPrefs.articlesFilter &&
                    limit == otherPrefs.limit &&
                    autoScroll == otherPrefs.autoScroll;
        }

        @Override
        public int hashCode() {
            // Combines the same eight fields as equals with the usual multiplier of 31, counting
            // booleans as 1 or 0.
            int result = theme.hashCode();
            result = 31 * result + syncIntervalInMins;
            result = 31 * result + opacity;
            result = 31 * result + (showImage ? 1 : 0);
            result = 31 * result + (showContent ? 1 : 0);
            result = 31 * result + articlesFilter.hashCode();
            result = 31 * result + limit;
            result = 31 * result + (autoScroll ? 1 : 0);
            return result;
        }

        @Override public String toString() {
            // Lists all eight fields in constructor order.
            return "WidgetPrefs(" +
                    "theme=" + theme +
                    ", syncIntervalInMins=" + syncIntervalInMins +
                    ", opacity=" + opacity +
                    ", showImage=" + showImage +
                    ", showContent=" + showContent +
                    ", articlesFilter=" + articlesFilter +
                    ", limit=" + limit +
                    ", autoScroll=" + autoScroll +
                    ')';
        }
    }
}
