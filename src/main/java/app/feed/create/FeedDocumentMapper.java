/*
 * Turns a parsed jsoup Document into a FeedResult that describes a feed source, or rejects the
 * document. apply first requires an rss, feed or rdf:RDF element. When none exists, it searches
 * the page's link elements for one whose type is in viewModel.feedLinkTypes and throws
 * NotRssUrlException carrying that link's absolute address. Otherwise it strips all entries and
 * items, picks a root element, and reads the title, description, image, homepage and a podcast
 * flag from what remains under that root. The url and keyword lists pass into the result, and any
 * exception leaves apply unchecked through sneakyThrow.
 */
package app.feed.create;

import com.dradedex.mrga.feature.newfeed.create.UrlCheckerViewModel;
import com.dradedex.mrga.store.entities.SourceType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves as an RxJava Function whose input must be a jsoup Document; any other input fails the
 * cast inside apply.
 */
public final class FeedDocumentMapper implements io.reactivex.functions.Function {
    /**
     * Address the document was fetched from; it is the base for relative feed links and the
     * fallback source for the homepage.
     */
    public final String url;
    /**
     * This list and allowedKeywords are read here only by the null checks; both go to FeedResult
     * as they are.
     */
    public final List blockedKeywords;
    public final List allowedKeywords;
    public final UrlCheckerViewModel viewModel;

    public FeedDocumentMapper(String url, List blockedKeywords, List allowedKeywords, UrlCheckerViewModel viewModel) {
        this.url = url;
        this.blockedKeywords = blockedKeywords;
        this.allowedKeywords = allowedKeywords;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        // Every failure, including the Intrinsics null checks and the NotRssUrlException thrown
        // below, reaches the catch at the end and is rethrown as the same object.
        try {
            String url = this.url;
            List blockedKeywords = this.blockedKeywords;
            List allowedKeywords = this.allowedKeywords;
            UrlCheckerViewModel viewModel = this.viewModel;
            org.jsoup.nodes.Element document = (org.jsoup.nodes.Document) obj;
            // Each check throws if a captured field or the input is null, so a null url or keyword
            // list fails before any parsing.
            Intrinsics.checkNotNullParameter(url, "$url");
            Intrinsics.checkNotNullParameter(blockedKeywords, "$blockedKeywords");
            Intrinsics.checkNotNullParameter(allowedKeywords, "$allowedKeywords");
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            Intrinsics.checkNotNullParameter(document, "document");
            // These tag searches cover the whole document, so an rss, feed or rdf:RDF element
            // nested anywhere counts as a feed root.
            org.jsoup.select.Elements rssElements = document.getElementsByTag("rss");
            org.jsoup.select.Elements feedElements = document.getElementsByTag("feed");
            org.jsoup.select.Elements rdfElements = document.getElementsByTag("rdf:RDF");
            boolean noRss = rssElements.isEmpty();
            String alternateUrl = "";
            Object alternateLink = null;
            // Only a document with none of the three root kinds takes this branch, and the branch
            // always ends by throwing.
            if (noRss && feedElements.isEmpty() && rdfElements.isEmpty()) {
                // Not a feed document: look for a <link> whose type marks it as a feed
                Iterator<org.jsoup.nodes.Element> iterator = document.getElementsByTag("link").iterator();
                while (iterator.hasNext()) {
                    org.jsoup.nodes.Node candidate = iterator.next();
                    // The first link whose type attribute is in feedLinkTypes wins; later matches
                    // are ignored.
                    if (viewModel.feedLinkTypes.contains(candidate.attr("type"))) {
                        alternateLink = candidate;
                        break;
                    }
                }
                org.jsoup.nodes.Node alternateLinkNode = (org.jsoup.nodes.Element) alternateLink;
                if (alternateLinkNode != null) {
                    document.setBaseUri(url); // a relative feed link is taken against the page's address
                    // absUrl resolves href against the base set just above; for example, an href
                    // of /feed.xml on a page under a /blog path becomes /feed.xml on the same
                    // host.
                    String href = alternateLinkNode.absUrl("href");
                    if (href != null) {
                        alternateUrl = href;
                    }
                }
                // Thrown even when no feed link matched, in which case alternateUrl is still its
                // initial empty string; UrlCheckErrorHandler publishes whatever address this
                // carries.
                throw new NotRssUrlException(alternateUrl);
            }
            // Removing every entry and item first keeps per-article title, link, description and
            // image tags out of the root-level lookups below, which search all descendants.
            // Without this step an item's title could become the feed title. This mutates the
            // caller's Document.
            document.select("entry").remove();
            document.select("item").remove();
            org.jsoup.nodes.Element root;
            // When several root kinds are present, rss is preferred, then feed, then rdf:RDF.
            if (!rssElements.isEmpty()) {
                root = rssElements.first();
            } else if (!feedElements.isEmpty()) {
                root = feedElements.first();
            } else {
                root = rdfElements.first();
            }
            org.jsoup.select.Elements titleElements;
            if (root == null) {
                titleElements = null;
            } else {
                titleElements = root.getElementsByTag("title");
            }
            if (titleElements == null) {
                titleElements = new si.c_2();
            }
            String description;
            if (root != null) {
                org.jsoup.select.Elements descriptionElements = root.getElementsByTag("description");
                org.jsoup.select.Elements subtitleElements = root.getElementsByTag("subtitle");
                org.jsoup.nodes.Element first;
                String rawDescription;
                // The description comes from the first description element, else from the first
                // subtitle element, and is null when neither exists.
                if (!descriptionElements.isEmpty()) {
                    first = descriptionElements.first();
                    if (first == null) {
                        rawDescription = null;
                    } else {
                        rawDescription = first.text();
                    }
                } else if (subtitleElements.isEmpty()) {
                    rawDescription = null;
                } else {
                    first = subtitleElements.first();
                    if (first == null) {
                        rawDescription = null;
                    } else {
                        rawDescription = first.text();
                    }
                }
                // Raw text goes through the helper before use; a null raw value skips the helper
                // and leaves description null.
                if (rawDescription != null) {
                    description = i1.i_2.a(rawDescription, 0, null, null, "HtmlCompat.fromHtml(this… imageGetter, tagHandler)");
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            String imageUrl;
            if (root == null) {
                imageUrl = null;
            } else {
                org.jsoup.select.Elements logoElements = root.getElementsByTag("logo");
                org.jsoup.select.Elements webfeedsIconElements = root.getElementsByTag("webfeeds:icon");
                org.jsoup.select.Elements iconElements = root.getElementsByTag("icon");
                ArrayList imageElements = root.getElementsByTag("image");
                ArrayList itunesImageElements = root.getElementsByTag("itunes:image");
                org.jsoup.nodes.Element first;
                String rawImageUrl;
                // Image sources are tried in a fixed order: logo, webfeeds:icon, icon, then the
                // first image element with a url child, then the first itunes:image with a
                // non-empty href. The first three sources use element text.
                if (!logoElements.isEmpty()) {
                    first = logoElements.first();
                    if (first == null) {
                        rawImageUrl = null;
                    } else {
                        rawImageUrl = first.text();
                    }
                } else if (!webfeedsIconElements.isEmpty()) {
                    first = webfeedsIconElements.first();
                    if (first == null) {
                        rawImageUrl = null;
                    } else {
                        rawImageUrl = first.text();
                    }
                } else if (iconElements.isEmpty()) {
                    if (!imageElements.isEmpty()) {
                        Iterator iterator = imageElements.iterator();
                        Object image;
                        // Advances to the first image element that has at least one url
                        // descendant; if none has one, image ends null and so does rawImageUrl.
                        do {
                            if (!iterator.hasNext()) {
                                image = null;
                                break;
                            }
                            image = iterator.next();
                        } while (((org.jsoup.nodes.Element) image).getElementsByTag("url").isEmpty());
                        org.jsoup.nodes.Element imageElement = (org.jsoup.nodes.Element) image;
                        ArrayList urlElements;
                        if (imageElement == null) {
                            urlElements = null;
                        } else {
                            urlElements = imageElement.getElementsByTag("url");
                        }
                        if (urlElements == null) {
                            rawImageUrl = null;
                        } else {
                            // Texts of all url elements, separated by spaces
                            StringBuilder builder = pi.b_2.b();
                            // For example, url texts "a" and "b" append "a", then " b", leaving "a
                            // b" in the builder.
                            for (org.jsoup.nodes.Element urlElement : (ArrayList<org.jsoup.nodes.Element>) urlElements) {
                                if (builder.length() != 0) {
                                    builder.append(" ");
                                }
                                builder.append(urlElement.text());
                            }
                            rawImageUrl = pi.b_2.h(builder);
                        }
                    } else if (!itunesImageElements.isEmpty()) {
                        Iterator iterator = itunesImageElements.iterator();
                        Object image;
                        String href;
                        // Skips itunes:image elements whose href is missing or empty, since
                        // jsoup's attr returns an empty string for a missing attribute.
                        do {
                            if (!iterator.hasNext()) {
                                image = null;
                                break;
                            }
                            image = iterator.next();
                            href = ((org.jsoup.nodes.Element) image).attr("href");
                            Intrinsics.checkNotNullExpressionValue(href, "it.attr(\"href\")");
                        } while (href.length() <= 0);
                        org.jsoup.nodes.Node imageNode = (org.jsoup.nodes.Element) image;
                        if (imageNode != null) {
                            rawImageUrl = imageNode.attr("href");
                        } else {
                            rawImageUrl = null;
                        }
                    } else {
                        rawImageUrl = null;
                    }
                } else {
                    first = iconElements.first();
                    if (first == null) {
                        rawImageUrl = null;
                    } else {
                        rawImageUrl = first.text();
                    }
                }
                imageUrl = rawImageUrl == null ? null : pg.l_2.R(rawImageUrl, "/");
            }
            String homepage;
            if (root != null) {
                // Only the first link under the root is read; because items were removed, this
                // cannot be an item's own link.
                org.jsoup.nodes.Element linkElement = root.getElementsByTag("link").first();
                if (linkElement != null) {
                    String link = linkElement.text();
                    Intrinsics.checkNotNullExpressionValue(link, "link");
                    // When the helper test on the text holds, the href attribute is read instead;
                    // this covers Atom-style links that keep their address in href rather than in
                    // text.
                    String target = pg.h_2.t(link) ? linkElement.attr("href") : link;
                    try {
                        // An exception from the helper is swallowed here, so the homepage falls
                        // back below to one derived from the fetched url.
                        homepage = f9.s_2.g(target);
                    } catch (Exception e) {
                        homepage = null;
                    }
                } else {
                    homepage = null;
                }
            } else {
                homepage = null;
            }
            if (homepage == null) {
                // This fallback sits outside the inner try, so an exception here propagates out of
                // apply.
                homepage = f9.s_2.g(url);
            }
            // A feed with any itunes tag is treated as a podcast
            boolean isPodcast = false;
            if (root != null) {
                // Tag names of the elements collected from root are scanned in order, and the scan
                // stops at the first name the helper matches against "itunes".
                ArrayList allElements = si.a_2.a(new si.d_2.a_2(), root);
                ArrayList tagNames = new ArrayList<>(xf.g_2.A(allElements, 10));
                for (org.jsoup.nodes.Element element : (ArrayList<org.jsoup.nodes.Element>) allElements) {
                    tagNames.add(element.tagName());
                }
                if (!tagNames.isEmpty()) {
                    for (Object tagName : tagNames) {
                        String name = (String) tagName;
                        Intrinsics.checkNotNullExpressionValue(name, "it");
                        if (pg.l_2.D(name, "itunes", false, 2)) {
                            isPodcast = true;
                            break;
                        }
                    }
                }
            }
            org.jsoup.nodes.Element titleElement = titleElements.first();
            String rawTitle;
            String parsedTitle;
            if (titleElement != null && (rawTitle = titleElement.text()) != null) {
                parsedTitle = i1.i_2.a(rawTitle, 0, null, null, "HtmlCompat.fromHtml(this… imageGetter, tagHandler)");
            } else {
                parsedTitle = null;
            }
            // A missing title becomes an empty string instead of null, so FeedResult receives a
            // non-null title.
            String title = parsedTitle == null ? "" : parsedTitle;
            SourceType sourceType = isPodcast ? SourceType.Podcast : SourceType.Blog;
            // Podcast and Blog are the only source types this mapper produces; the literal false
            // is passed through as it stands.
            return new FeedResult(url, title, homepage, imageUrl, description, false, sourceType, blockedKeywords, allowedKeywords);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler's
            // flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so checked exceptions escape apply without being
     * declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
