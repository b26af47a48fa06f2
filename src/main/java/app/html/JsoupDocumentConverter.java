package app.html;

import androidx.fragment.app.k0_2;

import java.io.StringReader;

import k3.Intrinsics;

import org.jsoup.nodes.Document;

import ri.TreeBuilder;

import retrofit.extensions.Converter;

import yh.ResponseBody;

public final class JsoupDocumentConverter implements Converter {

    @Override
    public Object convert(Object value) {
        Document document;
        ResponseBody body = (ResponseBody) value;
        Intrinsics.e(body, "value");
        try {
            String html = body.u();
            k0_2 parser = k0_2.C0();
            document = ((TreeBuilder) parser.j).e(new StringReader(html), "", parser);
        } catch (Exception e10) {
            Intrinsics.e(e10, "<this>");
            // unparsable bodies convert to null
            document = null;
        }
        return document;
    }

}
