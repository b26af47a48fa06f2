/*
 * Converts a SavedArticle to and from a JSON object with thirteen named properties through Moshi.
 * The constructor builds the name options and one delegate adapter per value type. fromJson
 * matches each property name to an index, keeps the values in locals, and once the object closes
 * checks the required ones before calling the thirteen-argument constructor. toJson writes the
 * same thirteen properties in a fixed order. playedMediaPosition, totalDuration and the alias
 * fields are never written, so after a round trip the two ints come back as 0.
 */
package entity;

import entity.SavedArticle;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.util.Date;

public final class SavedArticleJsonAdapter extends JsonAdapter<SavedArticle> {
    /**
     * selectName returns a name's position in these options, so the order here must match the
     * switch cases 0 to 12 in fromJson.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Date> dateAdapter;

    public SavedArticleJsonAdapter(Moshi moshi) {
        super();
        // Reordering or inserting a name shifts the index of every later one, and the matching
        // switch cases must then be changed with it.
        JsonReader.Options options = JsonReader.Options.of("link", "title", "description", "imageFilePath", "byline", "readableDataFilePath",
                "htmlDataFilePath", "baseUrl", "isFavorite", "isRead", "createdAt", "updatedAt", "audioFilePath");
        this.options = options;

        JsonAdapter<String> linkAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "link");
        // This adapter is used for the required strings link and htmlDataFilePath, whose explicit
        // nulls fromJson rejects; nullableStringAdapter handles the other strings.
        this.stringAdapter = linkAdapter;

        JsonAdapter<String> titleAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "title");
        this.nullableStringAdapter = titleAdapter;

        // One boolean adapter serves both isFavorite and isRead.
        JsonAdapter<Boolean> favoriteAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isFavorite");
        this.booleanAdapter = favoriteAdapter;

        // One Date adapter serves both createdAt and updatedAt, so the Moshi instance passed in
        // must be able to supply an adapter for Date.
        JsonAdapter<Date> createdAtAdapter = moshi.adapter(Date.class, EmptySet.INSTANCE, "createdAt");
        this.dateAdapter = createdAtAdapter;
    }

    @Override
    public SavedArticle fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // The two flags are boxed so that null means the property was never seen, which keeps a
        // missing flag apart from false.
        Boolean isFavorite = null;
        Boolean isRead = null;
        String link = null;
        String title = null;
        String description = null;
        String imageFilePath = null;
        String byline = null;
        String readableDataFilePath = null;
        String htmlDataFilePath = null;
        String baseUrl = null;
        Date createdAt = null;
        Date updatedAt = null;
        String audioFilePath = null;
        // When a name appears twice, the later value overwrites the earlier one in its local.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Index -1 is for names not in the options, such as the alias fields or
                // playedMediaPosition; they are skipped, so the loop still reaches the next
                // property.
                case -1:
                    // unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    link = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null is rejected at once with unexpectedNull, while a
                    // property that never appears is caught only after endObject by
                    // missingProperty.
                    if (link == null) {
                        JsonDataException exception = Util.unexpectedNull("link", "link", reader);
                        throw exception;
                    }
                    continue;
                case 1:
                    // Title, description, imageFilePath, byline, readableDataFilePath, baseUrl and
                    // audioFilePath may be null or absent, and they stay null in both cases.
                    title = this.nullableStringAdapter.fromJson(reader);
                    continue;
                case 2:
                    description = this.nullableStringAdapter.fromJson(reader);
                    continue;
                case 3:
                    imageFilePath = this.nullableStringAdapter.fromJson(reader);
                    continue;
                case 4:
                    byline = this.nullableStringAdapter.fromJson(reader);
                    continue;
                case 5:
                    readableDataFilePath = this.nullableStringAdapter.fromJson(reader);
                    continue;
                case 6:
                    htmlDataFilePath = this.stringAdapter.fromJson(reader);
                    if (htmlDataFilePath == null) {
                        JsonDataException exception = Util.unexpectedNull("htmlDataFilePath", "htmlDataFilePath", reader);
                        throw exception;
                    }
                    continue;
                case 7:
                    baseUrl = this.nullableStringAdapter.fromJson(reader);
                    continue;
                case 8:
                    Boolean favoriteValue = this.booleanAdapter.fromJson(reader);
                    if (favoriteValue == null) {
                        JsonDataException exception = Util.unexpectedNull("isFavorite", "isFavorite", reader);
                        throw exception;
                    }
                    // The boxed value is unboxed and then boxed again into the local, so a
                    // non-null local marks the property as seen.
                    isFavorite = favoriteValue.booleanValue();
                    continue;
                case 9:
                    Boolean readValue = this.booleanAdapter.fromJson(reader);
                    if (readValue == null) {
                        JsonDataException exception = Util.unexpectedNull("isRead", "isRead", reader);
                        throw exception;
                    }
                    isRead = readValue.booleanValue();
                    continue;
                case 10:
                    createdAt = this.dateAdapter.fromJson(reader);
                    if (createdAt == null) {
                        JsonDataException exception = Util.unexpectedNull("createdAt", "createdAt", reader);
                        throw exception;
                    }
                    continue;
                case 11:
                    updatedAt = this.dateAdapter.fromJson(reader);
                    if (updatedAt == null) {
                        JsonDataException exception = Util.unexpectedNull("updatedAt", "updatedAt", reader);
                        throw exception;
                    }
                    continue;
                case 12:
                    audioFilePath = this.nullableStringAdapter.fromJson(reader);
                    continue;
            }
        }
        reader.endObject();
        // Required properties are checked in this order: link, htmlDataFilePath, isFavorite,
        // isRead, createdAt, updatedAt. Only the first missing one is reported, so an object
        // holding only link fails naming htmlDataFilePath.
        if (link == null) {
            JsonDataException exception = Util.missingProperty("link", "link", reader);
            throw exception;
        } else if (htmlDataFilePath == null) {
            JsonDataException exception = Util.missingProperty("htmlDataFilePath", "htmlDataFilePath", reader);
            throw exception;
        } else if (isFavorite == null) {
            JsonDataException exception = Util.missingProperty("isFavorite", "isFavorite", reader);
            throw exception;
        } else {
            boolean booleanValue = isFavorite.booleanValue();
            if (isRead == null) {
                JsonDataException exception = Util.missingProperty("isRead", "isRead", reader);
                throw exception;
            }
            boolean booleanValue2 = isRead.booleanValue();
            if (createdAt == null) {
                JsonDataException exception = Util.missingProperty("createdAt", "createdAt", reader);
                throw exception;
            } else if (updatedAt != null) {
                // The thirteen-argument constructor sets playedMediaPosition and totalDuration to
                // 0 and derives every alias field from these values, for example siteName from the
                // host of baseUrl.
                return new SavedArticle(link, title, description, imageFilePath, byline, readableDataFilePath, htmlDataFilePath, baseUrl, booleanValue, booleanValue2, createdAt, updatedAt, audioFilePath);
            } else {
                JsonDataException exception = Util.missingProperty("updatedAt", "updatedAt", reader);
                throw exception;
            }
        }
    }

    @Override
    public String toString() {
        // 45 is only the starting capacity. The result is always
        // "GeneratedJsonAdapter(SavedArticleEntity)".
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SavedArticleEntity");
        sb.append(')');
        String result = sb.toString();
        return result;
    }

    @Override
    public void toJson(JsonWriter writer, SavedArticle value_) throws IOException {
        SavedArticle value = value_;
        // A null article throws here instead of writing JSON null, and the message points callers
        // to nullSafe().
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Properties are written in the same order as the options, and isFavorite and isRead
            // are boxed for the boolean adapter.
            writer.beginObject();
            writer.name("link");
            this.stringAdapter.toJson(writer, value.link);
            writer.name("title");
            this.nullableStringAdapter.toJson(writer, value.title);
            writer.name("description");
            this.nullableStringAdapter.toJson(writer, value.description);
            writer.name("imageFilePath");
            this.nullableStringAdapter.toJson(writer, value.imageFilePath);
            writer.name("byline");
            this.nullableStringAdapter.toJson(writer, value.byline);
            writer.name("readableDataFilePath");
            this.nullableStringAdapter.toJson(writer, value.readableDataFilePath);
            writer.name("htmlDataFilePath");
            this.stringAdapter.toJson(writer, value.htmlDataFilePath);
            writer.name("baseUrl");
            this.nullableStringAdapter.toJson(writer, value.baseUrl);
            writer.name("isFavorite");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(value.isFavorite));
            writer.name("isRead");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(value.isRead));
            writer.name("createdAt");
            this.dateAdapter.toJson(writer, value.createdAt);
            writer.name("updatedAt");
            this.dateAdapter.toJson(writer, value.updatedAt);
            writer.name("audioFilePath");
            this.nullableStringAdapter.toJson(writer, value.audioFilePath);
            writer.endObject();
        }
    }
}
