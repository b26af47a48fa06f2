/*
 * Holds one widget's settings as final fields (theme, article source, display flags, opacity,
 * refresh interval, layout type, article filter, article limit and auto-scroll) and passes them
 * between Android components as a Parcelable. The parcel creator reads the twelve values in
 * exactly the order writeToParcel writes them, so the two must change together. The Moshi
 * annotation asks for a generated JSON adapter over the same twelve properties. equals, hashCode
 * and toString each cover those twelve values and leave out the three alias fields, which the
 * constructor copies from id, refreshIntervalInMins and limit.
 */
package com.dradedex.mrga.feature.widget.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import app.blockfilter.ArticleDaoQueryHelper.ArticlesFilter;

import com.dradedex.mrga.feature.widget.create.WidgetType;
import com.squareup.moshi.JsonClass;

import java.util.Objects;

@JsonClass(generateAdapter = true)
public final class WidgetConfiguration implements Parcelable {
    public static final WidgetConfiguration EMPTY = null;

    public static final Parcelable.Creator<WidgetConfiguration> CREATOR = new Parcelable.Creator<WidgetConfiguration>() {
        @Override
        public WidgetConfiguration createFromParcel(Parcel parcel) {
            // Reads in write order: enums come back through valueOf on their constant name, which
            // throws IllegalArgumentException for a name no longer in the enum, and booleans are
            // ints where any non-zero value is true.
            return new WidgetConfiguration(
                    WidgetTheme.valueOf(parcel.readString()),
                    SourceType.valueOf(parcel.readString()),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    WidgetType.valueOf(parcel.readString()),
                    ArticlesFilter.valueOf(parcel.readString()),
                    parcel.readInt(),
                    parcel.readInt() != 0);
        }

        @Override
        public WidgetConfiguration[] newArray(int size) {
            return new WidgetConfiguration[size];
        }
    };

    /**
     * Black theme, category source, image and content shown, name "All", opacity 100, refresh
     * every 60 minutes, list layout, all-articles filter, 20 articles, no auto-scroll.
     */
    public static final WidgetConfiguration DEFAULT = new WidgetConfiguration(
            WidgetTheme.Black,
            SourceType.Category,
            -1L,
            true,
            true,
            "All",
            100,
            60,
            WidgetType.LIST,
            ArticlesFilter.All,
            20,
            false);

    public final WidgetTheme theme;
    public final SourceType sourceType;
    public final long id;
    public final boolean showImage;
    public final boolean showContent;
    public final String name;
    public final int opacity;
    public final int refreshIntervalInMins;
    public final WidgetType widgetType;
    public final ArticlesFilter articlesFilter;
    public final int limit;
    public final boolean autoScroll;
    /** The id of the widget's source (as {@link #id}), under the name the providers and the feed list use. */
    public final long widgetId;
    /** How often the widget refreshes, in minutes (as {@link #refreshIntervalInMins}). */
    public final int syncIntervalInMins;
    /** How many articles the widget shows (as {@link #limit}). */
    public final int articlesLimit;

    /**
     * Stores the values as given without checking ranges; the last three assignments make
     * widgetId, syncIntervalInMins and articlesLimit copies of id, refreshIntervalInMins and
     * limit, so the aliases cannot drift from them.
     */
    public WidgetConfiguration(WidgetTheme theme, SourceType sourceType, long id, boolean showImage,
            boolean showContent, String name, int opacity, int refreshIntervalInMins, WidgetType widgetType,
            ArticlesFilter articlesFilter, int limit, boolean autoScroll) {
        this.theme = theme;
        this.sourceType = sourceType;
        this.id = id;
        this.showImage = showImage;
        this.showContent = showContent;
        this.name = name;
        this.opacity = opacity;
        this.refreshIntervalInMins = refreshIntervalInMins;
        this.widgetType = widgetType;
        this.articlesFilter = articlesFilter;
        this.limit = limit;
        this.autoScroll = autoScroll;
        this.widgetId = id;
        this.syncIntervalInMins = refreshIntervalInMins;
        this.articlesLimit = limit;
    }

    /** The id of the widget's source: a category id (-1 for all articles) or a feed id, after [sourceType]. */
    public long getWidgetId() {
        return id;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and numbers, no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null as well, so equals(null) returns false here.
        if (!(other instanceof WidgetConfiguration)) {
            return false;
        }
        WidgetConfiguration configuration = (WidgetConfiguration) other;
        // Compares the twelve settings; name goes through Objects.equals so two null names count
        // as equal, and the enum fields compare by identity.
        return theme == configuration.theme
                && sourceType == configuration.sourceType
                && id == configuration.id
                && showImage == configuration.showImage
                && showContent == configuration.showContent
                && Objects.equals(name, configuration.name)
                && opacity == configuration.opacity
                && refreshIntervalInMins == configuration.refreshIntervalInMins
                && widgetType == configuration.widgetType
                && articlesFilter == configuration.articlesFilter
                && limit == configuration.limit
                && autoScroll == configuration.autoScroll;
    }

    @Override
    public int hashCode() {
        // Combines the same twelve values as equals in a multiply-by-31 chain, so equal
        // configurations always hash equally.
        int result = theme.hashCode();
        result = result * 31 + sourceType.hashCode();
        // Folds the 64-bit id into 32 bits by XOR of its two halves: for id -1 this is
        // 0xFFFFFFFF00000000, which casts to int 0.
        result = result * 31 + (int) (id ^ (id >>> 32));
        result = result * 31 + (showImage ? 1 : 0);
        result = result * 31 + (showContent ? 1 : 0);
        result = result * 31 + name.hashCode();
        result = result * 31 + opacity;
        result = result * 31 + refreshIntervalInMins;
        result = result * 31 + widgetType.hashCode();
        result = result * 31 + articlesFilter.hashCode();
        result = result * 31 + limit;
        result = result * 31 + (autoScroll ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("WidgetConfiguration(theme=").append(theme)
                .append(", sourceType=").append(sourceType)
                .append(", id=").append(id)
                .append(", showImage=").append(showImage)
                .append(", showContent=").append(showContent)
                .append(", name=").append(name)
                .append(", opacity=").append(opacity)
                .append(", refreshIntervalInMins=").append(refreshIntervalInMins)
                .append(", widgetType=").append(widgetType)
                .append(", articlesFilter=").append(articlesFilter)
                .append(", limit=").append(limit)
                .append(", autoScroll=").append(autoScroll)
                .append(')')
                .toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Enums are written as constant names, so renaming a constant makes parcels written before
        // the rename fail in the creator's valueOf.
        parcel.writeString(theme.name());
        parcel.writeString(sourceType.name());
        parcel.writeLong(id);
        // Booleans travel as 1 or 0 because they are stored as ints.
        parcel.writeInt(showImage ? 1 : 0);
        parcel.writeInt(showContent ? 1 : 0);
        parcel.writeString(name);
        parcel.writeInt(opacity);
        parcel.writeInt(refreshIntervalInMins);
        parcel.writeString(widgetType.name());
        parcel.writeString(articlesFilter.name());
        parcel.writeInt(limit);
        parcel.writeInt(autoScroll ? 1 : 0);
    }
}
