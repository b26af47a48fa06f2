/*
 * Loads one bundled asset, chosen by id, and converts it into a list. Id 0 gives FeedEntry items
 * from reddit_feeds.json, id 1 gives space-separated strings from 1k_subs.txt, id 2 gives
 * SubstackCategory items, and id 3 gives SubstackNewsletter items. Any other id gives
 * CountrySource items sorted by name. Each JSON case reads the top-level object, takes the array
 * named like the file, and builds one entry per element in array order. Because it is a Callable,
 * the result is produced when call is invoked.
 */
package app.ui;

import com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import reddit.FeedEntry;
import feature.substack.SubstackCategory;
import feature.substack.SubstackNewsletter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class SourcesLoader implements Callable {

  public SourcesLoader(final AssetReader assets, final int id) {
    super();

    this.id = id;
    this.assets = assets;
  }

  @Override
  public final Object call() throws JSONException {
    switch (id) {
      case 0:
        // A missing file surfaces as the undeclared IOException from AssetReader, and a missing
        // array key throws JSONException.
        final JSONArray redditFeedsJson = assets.readJsonObject("reddit_feeds.json")
            .getJSONArray("reddit_feeds");

        final int numRedditFeeds = redditFeedsJson.length();
        final List<FeedEntry> redditFeeds = new ArrayList<>();
        // An empty array skips the loop and returns an empty list.
        if (numRedditFeeds > 0) {
          int index = 0;

          while (true) {
            // next is computed first so the loop can stop after the last element. For example, a
            // length of 3 visits indices 0, 1 and 2 and ends when next reaches 3.
            int next = index + 1;
            final JSONObject feed = redditFeedsJson.getJSONObject(index);
            // getString throws JSONException when a key is missing, so one bad entry aborts the
            // whole load and no partial list is returned.
            final String description = feed.getString("description");
            final String title = feed.getString("title");
            final String iconUrl = feed.getString("iconUrl");
            final String url = feed.getString("url");
            Intrinsics.checkNotNullExpressionValue(description, "getString(\"description\")");
            Intrinsics.checkNotNullExpressionValue(iconUrl, "getString(\"iconUrl\")");
            Intrinsics.checkNotNullExpressionValue(title, "getString(\"title\")");
            Intrinsics.checkNotNullExpressionValue(url, "getString(\"url\")");
            // The constructor takes description, iconUrl, title and url in that order, which
            // differs from the order they are read in.
            final FeedEntry feedEntry = new FeedEntry(description, iconUrl, title, url);
            redditFeeds.add(feedEntry);
            if (next >= numRedditFeeds) {
              // Returning here gives the same result as the break used in the other cases.
              return redditFeeds;
            }

            index = next;
          }
        }

        return redditFeeds;
      case 1:
        // The text is split on single spaces with no limit, so "a  b" yields "a", "" and "b". Line
        // breaks are not separators and stay inside the tokens.
        return StringsKt
            .split(assets.readText("1k_subs.txt"), new String[]{" "}, false, 0);
      case 2:
        final JSONArray substackCategoriesJson = assets.readJsonObject("substack_categories.json")
            .getJSONArray("substack_categories");

        final int numCategories = substackCategoriesJson.length();
        final List<SubstackCategory> categories = new ArrayList<>();
        if (numCategories > 0) {
          int index = 0;

          while (true) {
            int next = index + 1;
            final JSONObject category = substackCategoriesJson.getJSONObject(index);
            final String categoryName = category.getString("title");
            // This local id is the category's JSON id and hides the field id inside this case.
            // getInt throws JSONException if the value is missing or not numeric.
            final int id = category.getInt("id");
            Intrinsics.checkNotNullExpressionValue(categoryName, "getString(\"title\")");
            final SubstackCategory substackCategory =
                new SubstackCategory(id, categoryName);
            categories.add(substackCategory);
            if (next >= numCategories) {
              break;
            }

            index = next;
          }
        }

        return categories;
      case 3:
        final JSONArray jsonArray = assets.readJsonObject("substack_newsletters.json")
            .getJSONArray("substack_newsletters");

        final int arrayLength = jsonArray.length();
        final List<SubstackNewsletter> newsletters = new ArrayList<>();
        if (arrayLength > 0) {
          int index = 0;

          while (true) {
            int next = index + 1;
            final JSONObject newsletter = jsonArray.getJSONObject(index);
            final String description = newsletter.getString("description");
            final String title = newsletter.getString("title");
            final String iconUrl = newsletter.getString("iconUrl");
            final String url = newsletter.getString("url");
            // A missing or non-numeric categoryId throws JSONException, as for the string fields.
            final int categoryId = newsletter.getInt("categoryId");
            Intrinsics.checkNotNullExpressionValue(description, "getString(\"description\")");
            Intrinsics.checkNotNullExpressionValue(iconUrl, "getString(\"iconUrl\")");
            Intrinsics.checkNotNullExpressionValue(title, "getString(\"title\")");
            Intrinsics.checkNotNullExpressionValue(url, "getString(\"url\")");
            final SubstackNewsletter substackNewsletter =
                new SubstackNewsletter(description, iconUrl, title, url, categoryId);
            newsletters.add(substackNewsletter);
            if (next >= arrayLength) {
              break;
            }

            index = next;
          }
        }

        return newsletters;
      default:
        final JSONArray countrySourcesJson = assets.readJsonObject("country_sources.json")
            .getJSONArray("country_sources");

        final int numCountrySources = countrySourcesJson.length();
        final List<CountrySource> countrySources = new ArrayList<>();
        if (numCountrySources > 0) {
          int index = 0;

          while (true) {
            int next = index + 1;
            final JSONObject source = countrySourcesJson.getJSONObject(index);
            final String sourceDomain = source.getString("sourceDomain");
            final String sourceName = source.getString("sourceName");
            final String sourceImageUrl = source.getString("sourceImageUrl");
            final int countryId = source.getInt("countryId");
            final String primaryFeedUrl = source.getString("primaryFeedUrl");
            // rssInfoUrl is the only optional field: optString returns an empty string when it is
            // absent instead of throwing.
            final String rssInfoUrl = source.optString("rssInfoUrl");
            Intrinsics.checkNotNullExpressionValue(sourceName, "getString(\"sourceName\")");
            Intrinsics.checkNotNullExpressionValue(sourceImageUrl, "getString(\"sourceImageUrl\")");
            Intrinsics.checkNotNullExpressionValue(rssInfoUrl, "optString(\"rssInfoUrl\")");
            Intrinsics.checkNotNullExpressionValue(
                primaryFeedUrl, "getString(\"primaryFeedUrl\")");
            Intrinsics.checkNotNullExpressionValue(sourceDomain, "getString(\"sourceDomain\")");
            // Argument order: countryId, name, image URL, RSS info URL, primary feed URL, then
            // domain.
            final CountrySource countrySource =
                new CountrySource(countryId, sourceName, sourceImageUrl, rssInfoUrl,
                    primaryFeedUrl, sourceDomain);
            countrySources.add(countrySource);
            if (next >= numCountrySources) {
              break;
            }

            index = next;
          }
        }

        // sortedWith returns a new list ordered by sourceName through CountrySourceComparator. The
        // sort is stable, so sources with equal names keep their file order.
        return CollectionsKt.sortedWith(countrySources, new CountrySourceComparator<>());
    }
  }

  public final int id;
  public final AssetReader assets;
}
