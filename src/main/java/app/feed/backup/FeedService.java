/*
 * Retrofit GET calls to a full URL that return the parsed feed alone or inside the HTTP Response.
 */
package app.feed.backup;

import app.parser.ParsedFeed;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;
import io.reactivex.rxjava3.core.Single;

public interface FeedService {
    @GET
    Single<ParsedFeed> fetchFeed(@Url String url);

    @GET
    Single<Response<ParsedFeed>> fetchFeedResponse(@Url String url);
}
