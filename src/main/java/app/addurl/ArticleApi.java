package app.addurl;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads the media (podcast audio) of a saved article. The article's link, title and feed name
 * travel base64-encoded in headers that ArticleMetadataInterceptor takes off the request and
 * attaches to the body it returns.
 */
public interface ArticleApi {
    @Streaming
    @GET
    Object fetchArticle(@Url String url, @Header("articleLink") String articleLink, @Header("title") String title,
                        @Header("feedName") String feedName, Continuation<? super Response<ResponseBody>> continuation);
}
