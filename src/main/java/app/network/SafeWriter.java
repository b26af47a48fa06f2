/*
 * Serializes id through the given adapter, then writes s as the next property name on the same
 * writer.
 */
package app.network;

import com.squareup.moshi.JsonAdapter;

import com.squareup.moshi.JsonWriter;

public final class SafeWriter {
    public static void writeTo(int id, JsonAdapter adapter, JsonWriter writer, String s) throws java.io.IOException {
        adapter.toJson(writer, id);
        writer.name(s);
    }
}
