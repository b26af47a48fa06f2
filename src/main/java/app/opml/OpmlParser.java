/*
 * Converts OPML outline elements into Feed objects, keeping only the elements that carry an xmlUrl
 * attribute.
 */
package app.opml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jsoup.nodes.Element;

import kotlin.jvm.internal.Intrinsics;

import org.jsoup.select.Elements;

import kotlin.text.StringsKt;

public final class OpmlParser {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final OpmlParser INSTANCE = new OpmlParser();

    public final List<Feed> parseFeeds(Elements elements) {
        ArrayList filteredElements = new ArrayList();

        Iterator it = elements.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            if (((Element) o).hasAttr("xmlUrl")) {
                filteredElements.add(o);
            }
        }

        // Sized to the filtered count, so the list never grows while mapping.
        ArrayList<Feed> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredElements, 10));
        Iterator it2 = filteredElements.iterator();
        while (it2.hasNext()) {
            Element element = (Element) it2.next();

            String str = element.attr("title");
            Intrinsics.checkNotNullExpressionValue(str, "title");
            // jsoup returns an empty string for a missing attribute, so an outline with a blank or
            // absent title takes its name from text.
            if (StringsKt.isBlank(str)) {
                final String attr = element.attr("text");
                str = attr;
            }
            Intrinsics.checkNotNullExpressionValue(str, "title");

            String str2 = element.attr("xmlUrl");
            Intrinsics.checkNotNullExpressionValue(str2, "it.attr(\"xmlUrl\")");
            // defaults 28 sets bits 4, 8 and 0x10, so the false and 0L arguments are ignored and
            // each feed starts subscribed with both ids at -1.
            Feed feed = new Feed(str, str2, false, 0L, 0L, 28);
            arrayList.add(feed);
        }
        return arrayList;
    }

}
