/*
 * Retrofit converter that reads a response body as text and parses it into a jsoup Document with
 * jsoup's HTML parser.
 */
package app.html;

import org.jsoup.parser.Parser;

import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;

import org.jsoup.nodes.Document;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class JsoupDocumentConverter implements Converter<ResponseBody, Document> {

    @Override
    public Document convert(ResponseBody value) {
        Document document;
        ResponseBody body = (ResponseBody) value;
        Intrinsics.checkNotNullParameter(body, "value");
        try {
            // string() reads the whole body into memory, so the full page is held as one String
            // before parsing starts.
            String html = body.string();
            Parser parser = Parser.htmlParser();
            // The parser builds the Document from a reader over the already-loaded text.
            document = parser.parseInput(new StringReader(html), "");
        } catch (Exception e10) {
            Intrinsics.checkNotNullParameter(e10, "<this>");
            // read and parse failures are reported to the caller
            throw new RuntimeException(e10);
        }
        return document;
    }

}
