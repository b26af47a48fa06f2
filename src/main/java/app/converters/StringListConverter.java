package app.converters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Room type converter: a list of strings <-> a JSON array kept in a TEXT column.
 */
public final class StringListConverter {

    private static final JsonAdapter<List<String>> ADAPTER =
            new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, String.class));

    public String toJson(List<String> list) {
        return ADAPTER.toJson(list == null ? new ArrayList<>() : list);
    }

    public List<String> toStringList(String json) {
        return fromJson(json);
    }

    public List<String> fromJson(String json) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<String> list = ADAPTER.fromJson(json);
            return list == null ? new ArrayList<>() : list;
        } catch (IOException e) {
            throw new IllegalStateException("Malformed string list: " + json, e);
        }
    }
}
