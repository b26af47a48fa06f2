package app.html;

import bj.GET;
import bj.Url;

import org.jsoup.nodes.Document;

import ve.Single;

public interface HtmlApi {

    @GET
    Single<Document> fetchDocument(@Url String url);

}
