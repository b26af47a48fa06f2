package app.search.state;

import com.dradedex.mrga.feature.searchfeeds.OnlineSearchResults;

import coroutines.Continuation;

import http.GET;
import http.Query;

import net.Response;

public interface SearchApi {
    @GET("https://cloud.feedly.com/v3/search/feeds")
    Object searchFeeds(@Query("query") String query, @Query("count") int count,
                       Continuation<? super Response<OnlineSearchResults>> continuation);
}
