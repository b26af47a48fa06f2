/*
 * Retrofit service that GETs a full URL and emits the result as a jsoup Document in an RxJava
 * Single.
 */
package app.html;

import retrofit2.http.GET;
import retrofit2.http.Url;

import org.jsoup.nodes.Document;

import io.reactivex.rxjava3.core.Single;

public interface HtmlApi {

    @GET
    Single<Document> fetchDocument(@Url String url);

}
