/*
 * Stands in for Feedly's public feed search (https://cloud.feedly.com/v3/search/feeds), which
 * SearchApi calls and which cannot be reached here. BackendServer answers GET /v3/search/feeds
 * with it: it searches a data file of feeds (backend/data/feed-search.json, a JSON list of
 * Feedly results {"title", "feedId", "website", "iconUrl", "description"}) and returns
 * {"results": [...]} as Feedly does, holding the feeds whose title, website, feed id or
 * description contain every word of the query (case-insensitive), at most "count" of them
 * (Feedly's default is 20).
 */
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FeedSearch {
    private static final int DEFAULT_COUNT = 20;
    private static final String[] SEARCHED = {"title", "website", "feedId", "description"};

    private static final Moshi MOSHI = new Moshi.Builder().build();
    private static final JsonAdapter<List<Map<String, Object>>> FEEDS =
            MOSHI.adapter(Types.newParameterizedType(List.class, Map.class));
    private static final JsonAdapter<Map<String, Object>> RESULT =
            MOSHI.adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    private FeedSearch() {
    }

    /** The JSON answer to a search with the raw query string rawQuery over the feeds of feedsJson. */
    public static String search(String feedsJson, String rawQuery) throws IOException {
        Map<String, String> params = parse(rawQuery);
        String query = params.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        int count = DEFAULT_COUNT;
        try {
            if (params.containsKey("count")) count = Integer.parseInt(params.get("count"));
        } catch (NumberFormatException ignored) {
            // keeps the default, as Feedly does for a bad count
        }
        List<Map<String, Object>> feeds = FEEDS.fromJson(feedsJson);
        List<Map<String, Object>> results = new ArrayList<>();
        if (feeds != null && !query.isEmpty()) {
            String[] words = query.split("\\s+");
            for (Map<String, Object> feed : feeds) {
                if (results.size() >= count) break;
                if (matches(feed, words)) results.add(feed);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("results", results);
        answer.put("queryType", "term");
        return RESULT.toJson(answer);
    }

    private static boolean matches(Map<String, Object> feed, String[] words) {
        StringBuilder text = new StringBuilder();
        for (String key : SEARCHED) {
            Object value = feed.get(key);
            if (value != null) text.append(value.toString().toLowerCase(Locale.ROOT)).append('\n');
        }
        for (String word : words) {
            if (text.indexOf(word) < 0) return false;
        }
        return true;
    }

    private static Map<String, String> parse(String rawQuery) {
        if (rawQuery == null || rawQuery.isEmpty()) return Collections.emptyMap();
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
