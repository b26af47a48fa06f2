package app.feed.backup;

import app.parser.ParsedFeed;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;
import ve.r_2;

public interface FeedService {
    @GET
    r_2<ParsedFeed> fetchFeed(@Url String url);

    @GET
    r_2<Response<ParsedFeed>> fetchFeedResponse(@Url String url);
}
