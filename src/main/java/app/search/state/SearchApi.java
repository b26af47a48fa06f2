/*
 * Retrofit search endpoint written as Kotlin suspend calls. The full form takes the address, the
 * query text and a result count, sent as the query and count parameters. The default overload
 * fills the address from ApiUrls.getFEED_SEARCH_URL(), so callers pass only query and count.
 * Wrapping the body in Response keeps non-2xx HTTP codes visible to the caller instead of
 * throwing.
 */
package app.search.state;

import app.ui.ApiUrls;

import com.dradedex.mrga.feature.searchfeeds.OnlineSearchResults;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import retrofit2.Response;

public interface SearchApi {
    // The Feedly search address is a setting (ApiUrls.FEED_SEARCH_URL, https://cloud.feedly.com/v3/search/feeds in the app).
    @GET
    Object searchFeeds(@Url String url, @Query("query") String query, @Query("count") int count,
                       Continuation<? super Response<OnlineSearchResults>> continuation);

    default Object searchFeeds(String query, int count,
                       Continuation<? super Response<OnlineSearchResults>> continuation) {
        return searchFeeds(ApiUrls.getFEED_SEARCH_URL(), query, count, continuation);
    }
}
