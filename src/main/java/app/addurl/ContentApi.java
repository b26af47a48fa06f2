package app.addurl;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Url;

/** Fetches a web page as text, for the article downloader to extract the readable article. */
public interface ContentApi {
    @GET
    Object fetch(@Url String url, Continuation<? super String> continuation);
}
