/*
 * Converts WidgetConfiguration to and from a JSON object with twelve named properties using Moshi.
 * The constructor builds the key options and asks Moshi for one delegate adapter per value type,
 * with the boolean and int adapters each shared by three properties. fromJson matches each key to
 * its index in options, decodes it with the matching delegate, rejects an explicit null at once,
 * skips unknown keys, and after the object closes requires every property to have appeared. toJson
 * writes the same twelve keys in the same order, so its output reads back through fromJson.
 */
package com.dradedex.mrga.feature.widget.configuration;

import app.blockfilter.ArticleDaoQueryHelper.ArticlesFilter;

import kotlin.collections.EmptySet;

import com.dradedex.mrga.feature.widget.create.WidgetType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class WidgetConfigurationJsonAdapter extends JsonAdapter<WidgetConfiguration> {
    /**
     * Key names in the order of fromJson's switch cases, index 0 for theme through 11 for
     * autoScroll, so inserting or reordering a name shifts every case after it.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<WidgetTheme> themeAdapter;
    public final JsonAdapter<SourceType> sourceTypeAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<WidgetType> widgetTypeAdapter;
    public final JsonAdapter<ArticlesFilter> articlesFilterAdapter;

    public WidgetConfigurationJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("theme", "sourceType", "id", "showImage",
                "showContent", "name", "opacity", "refreshIntervalInMins", "widgetType",
                "articlesFilter", "limit", "autoScroll");
        // The empty annotation set asks Moshi for each type's plain adapter, with no qualifier
        // annotation.
        EmptySet emptySet = EmptySet.INSTANCE;
        this.themeAdapter = moshi.adapter(WidgetTheme.class, emptySet, "theme");
        this.sourceTypeAdapter = moshi.adapter(SourceType.class, emptySet, "sourceType");
        this.longAdapter = moshi.adapter(long.class, emptySet, "id");
        // This one boolean adapter serves showImage, showContent and autoScroll.
        this.booleanAdapter = moshi.adapter(boolean.class, emptySet,
                "showImage");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "name");
        // This one int adapter serves opacity, refreshIntervalInMins and limit.
        this.intAdapter = moshi.adapter(int.class, emptySet, "opacity");
        this.widgetTypeAdapter = moshi.adapter(WidgetType.class, emptySet, "widgetType");
        this.articlesFilterAdapter = moshi.adapter(ArticlesFilter.class, emptySet,
                "articlesFilter");
    }

    @Override
    public String toString() {
        // Yields GeneratedJsonAdapter(WidgetConfiguration); 72 is only the builder's starting
        // capacity.
        return new StringBuilder(72)
                .append("GeneratedJsonAdapter(").append("WidgetConfiguration").append(')').toString();
    }

    @Override
    public WidgetConfiguration fromJson(JsonReader reader) throws IOException {
        // Boxed locals start as null so that, once the object is read, a null means the key never
        // appeared.
        WidgetTheme theme = null;
        SourceType sourceType = null;
        Long id = null;
        Boolean showImage = null;
        Boolean showContent = null;
        String name = null;
        Integer opacity = null;
        Integer refreshIntervalInMins = null;
        WidgetType widgetType = null;
        ArticlesFilter articlesFilter = null;
        Integer limit = null;
        Boolean autoScroll = null;
        reader.beginObject();
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key.
            switch (reader.selectName(this.options)) {
                case -1:
                    // An unknown key is dropped together with its value, so extra properties in
                    // stored JSON do not cause an error.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    theme = this.themeAdapter.fromJson(reader);
                    // A key that is present but null fails here with unexpectedNull instead of
                    // later as missing; every case below does the same.
                    if (theme == null) {
                        throw Util.unexpectedNull("theme", "theme", reader);
                    }
                    break;
                case 1:
                    sourceType = this.sourceTypeAdapter.fromJson(reader);
                    if (sourceType == null) {
                        throw Util.unexpectedNull("sourceType", "sourceType", reader);
                    }
                    break;
                case 2:
                    id = this.longAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 3:
                    showImage = this.booleanAdapter.fromJson(reader);
                    if (showImage == null) {
                        throw Util.unexpectedNull("showImage", "showImage", reader);
                    }
                    break;
                case 4:
                    showContent = this.booleanAdapter.fromJson(reader);
                    if (showContent == null) {
                        throw Util.unexpectedNull("showContent", "showContent", reader);
                    }
                    break;
                case 5:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 6:
                    opacity = this.intAdapter.fromJson(reader);
                    if (opacity == null) {
                        throw Util.unexpectedNull("opacity", "opacity", reader);
                    }
                    break;
                case 7:
                    refreshIntervalInMins = this.intAdapter.fromJson(reader);
                    if (refreshIntervalInMins == null) {
                        throw Util.unexpectedNull("refreshIntervalInMins", "refreshIntervalInMins", reader);
                    }
                    break;
                case 8:
                    widgetType = this.widgetTypeAdapter.fromJson(reader);
                    if (widgetType == null) {
                        throw Util.unexpectedNull("widgetType", "widgetType", reader);
                    }
                    break;
                case 9:
                    articlesFilter = this.articlesFilterAdapter.fromJson(reader);
                    if (articlesFilter == null) {
                        throw Util.unexpectedNull("articlesFilter", "articlesFilter", reader);
                    }
                    break;
                case 10:
                    limit = this.intAdapter.fromJson(reader);
                    if (limit == null) {
                        throw Util.unexpectedNull("limit", "limit", reader);
                    }
                    break;
                case 11:
                    autoScroll = this.booleanAdapter.fromJson(reader);
                    if (autoScroll == null) {
                        throw Util.unexpectedNull("autoScroll", "autoScroll", reader);
                    }
                    break;
                default:
                    // Not reached, since selectName returns only -1 to 11 for these twelve
                    // options.
                    break;
            }
        }
        reader.endObject();
        // No property has a default: any key absent from the object throws missingProperty,
        // checked in key order so the first absent one is reported; JSON lacking only limit passes
        // ten checks and fails on limit.
        if (theme == null) {
            throw Util.missingProperty("theme", "theme", reader);
        }
        if (sourceType == null) {
            throw Util.missingProperty("sourceType", "sourceType", reader);
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (showImage == null) {
            throw Util.missingProperty("showImage", "showImage", reader);
        }
        if (showContent == null) {
            throw Util.missingProperty("showContent", "showContent", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (opacity == null) {
            throw Util.missingProperty("opacity", "opacity", reader);
        }
        if (refreshIntervalInMins == null) {
            throw Util.missingProperty("refreshIntervalInMins", "refreshIntervalInMins", reader);
        }
        if (widgetType == null) {
            throw Util.missingProperty("widgetType", "widgetType", reader);
        }
        if (articlesFilter == null) {
            throw Util.missingProperty("articlesFilter", "articlesFilter", reader);
        }
        if (limit == null) {
            throw Util.missingProperty("limit", "limit", reader);
        }
        if (autoScroll == null) {
            throw Util.missingProperty("autoScroll", "autoScroll", reader);
        }
        // All twelve values are non-null by now and unbox into the constructor, which also fills
        // the three alias fields.
        return new WidgetConfiguration(
                theme,
                sourceType,
                id,
                showImage,
                showContent,
                name,
                opacity,
                refreshIntervalInMins,
                widgetType,
                articlesFilter,
                limit,
                autoScroll);
    }

    @Override
    public void toJson(JsonWriter writer, WidgetConfiguration value) throws IOException {
        if (value == null) {
            // The adapter itself refuses a null configuration; nullSafe() wraps it so null is
            // written as JSON null instead.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys go out in options order; the alias fields are not written because the constructor
        // rebuilds them from id, refreshIntervalInMins and limit when read back.
        writer.beginObject();
        writer.name("theme");
        this.themeAdapter.toJson(writer, value.theme);
        writer.name("sourceType");
        this.sourceTypeAdapter.toJson(writer, value.sourceType);
        writer.name("id");
        this.longAdapter.toJson(writer, value.id);
        writer.name("showImage");
        this.booleanAdapter.toJson(writer, value.showImage);
        writer.name("showContent");
        this.booleanAdapter.toJson(writer, value.showContent);
        writer.name("name");
        this.stringAdapter.toJson(writer, value.name);
        writer.name("opacity");
        this.intAdapter.toJson(writer, value.opacity);
        writer.name("refreshIntervalInMins");
        this.intAdapter.toJson(writer, value.refreshIntervalInMins);
        writer.name("widgetType");
        this.widgetTypeAdapter.toJson(writer, value.widgetType);
        writer.name("articlesFilter");
        this.articlesFilterAdapter.toJson(writer, value.articlesFilter);
        writer.name("limit");
        this.intAdapter.toJson(writer, value.limit);
        writer.name("autoScroll");
        this.booleanAdapter.toJson(writer, value.autoScroll);
        writer.endObject();
    }
}
