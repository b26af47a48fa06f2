/*
 * Runs one of six background jobs as a Callable, chosen by which constructor built the object.
 * Each constructor stores an integer kind with a target and a payload, and call() switches on kind
 * and casts both objects back to their real types. The jobs are: deleting a category, parsing an
 * OPML document from a content URI into categories of feeds, estimating the reading time of an
 * HTML string, inserting a tag, checking whether a link is absent from the saved-article store,
 * and fetching a bitmap through Glide. The kind and the casts must agree, so a new job needs a new
 * constructor and a new case together.
 */
package app.background;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.k0_2;

import app.opml.Category;
import app.opml.Feed;
import app.opml.InvalidOpmlException;
import app.opml.OpmlImportData;
import app.opml.OpmlParser;
import app.ui.CloseableUtils;
import app.ui.Optional;

import com.bumptech.glide.Glide;
import com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel;
import com.dradedex.mrga.feature.tag.managetags.ManageTagsViewModel;
import com.dradedex.mrga.feature.webview.CustomTabActionReceiver;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.TagEntity;
import com.dradedex.mrga.sync.SyncService;
import com.dradedex.plenary.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import collections.CollectionConversions;
import collections.Iterables;
import app.blockfilter.FeedItemDao;
import kotlin.Unit;
import markup.HtmlParsing;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import parser.TreeBuilder;
import com.bumptech.glide.request.FutureTarget;
import request.RequestOptions;
import runtime.Intrinsics;
import select.Collector;
import select.Elements;
import select.Evaluator;
import text.Charsets;

public final class BackgroundWorker implements Callable {
    /**
     * Selects the branch in call(). Only the constructors set it, to a value from 0 to 5, and 5
     * lands in the default bitmap branch.
     */
    public final int kind;
    /**
     * First constructor argument for most jobs, stored as Object so one class can carry every job;
     * call() casts it back according to kind.
     */
    public final Object target;
    /**
     * Second constructor argument for most jobs, cast back in call() just like target.
     */
    public final Object payload;

    public BackgroundWorker(ContentResolver contentResolver, Uri uri) {
        this.kind = 1;
        this.target = contentResolver;
        this.payload = uri;
    }

    public BackgroundWorker(ManageCategoriesViewModel viewModel, CategoryEntity category) {
        this.kind = 0;
        this.target = viewModel;
        this.payload = category;
    }

    public BackgroundWorker(ManageTagsViewModel viewModel, String name) {
        this.kind = 3;
        this.target = viewModel;
        this.payload = name;
    }

    public BackgroundWorker(CustomTabActionReceiver receiver, String link) {
        this.kind = 4;
        this.target = receiver;
        this.payload = link;
    }

    public BackgroundWorker(SyncService syncService, String url) {
        this.kind = 5;
        this.target = syncService;
        this.payload = url;
    }

    /**
     * Unlike the other constructors, the input string goes into target and the Resources into
     * payload.
     */
    public BackgroundWorker(String input, Resources resources) {
        this.kind = 2;
        this.target = input;
        this.payload = resources;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0: {
                ManageCategoriesViewModel this$0 = (ManageCategoriesViewModel) this.target;
                CategoryEntity category = (CategoryEntity) this.payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(category, "$category");
                // Only the id of the category is used for the delete.
                this$0.categoryDao.delete(category.id);
                return Unit.INSTANCE;
            }
            case 1: {
                ContentResolver contentResolver = (ContentResolver) this.target;
                Uri uri = (Uri) this.payload;
                Intrinsics.checkNotNullParameter(contentResolver, "$contentResolver");
                Intrinsics.checkNotNullParameter(uri, "$uri");
                InputStream stream = contentResolver.openInputStream(uri);
                Intrinsics.checkNotNull(stream);
                // The stream is always decoded as UTF-8, whatever encoding the OPML file declares.
                Charset charset = Charsets.UTF_8;
                InputStreamReader streamReader = new InputStreamReader(stream, charset);
                Reader reader;
                // An InputStreamReader is never a BufferedReader, so in practice this always wraps
                // it with an 8192-char buffer.
                if ((Object) streamReader instanceof BufferedReader) {
                    reader = (BufferedReader) (Object) streamReader;
                } else {
                    reader = new BufferedReader(streamReader, 8192);
                }
                String content;
                // Reads the whole stream into memory in 8192-char chunks until read() returns -1.
                // If anything is thrown, closeFinally gets that error before it propagates; on
                // success it gets null just after this block.
                try {
                    StringWriter writer = new StringWriter();
                    char[] buffer = new char[8192];
                    while (true) {
                        int read = reader.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        writer.write(buffer, 0, read);
                    }
                    content = writer.toString();
                    Intrinsics.checkNotNullExpressionValue(content, "buffer.toString()");
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableUtils.closeFinally(reader, e);
                    }
                }
                CloseableUtils.closeFinally(reader, null);
                k0_2 parser = k0_2.C0();
                // The collected text is parsed into a Document with an empty base URI.
                Document document = ((TreeBuilder) parser.j).parse(new StringReader(content), "", parser);
                // The only structural check is that an opml element exists anywhere in the
                // document.
                if (document.getElementsByTag("opml").isEmpty()) {
                    throw new InvalidOpmlException("Not a valid opml file");
                }
                // Collects every element with type="rss" at any depth, whether or not it sits
                // inside a category outline.
                Elements rssFeeds = Collector.collect(new Evaluator.AttributeWithValue("type", "rss"), document);
                if (rssFeeds.isEmpty()) {
                    throw new InvalidOpmlException("No RSS feeds found");
                }
                // Elements whose type is not "rss" are narrowed to outline tags below; each such
                // outline is treated as a possible category.
                Elements otherElements = Collector.collect(new Evaluator.AttributeWithValueNot("type", "rss"), document);
                ArrayList<Element> outlines = new ArrayList<>();
                for (Object o : otherElements) {
                    Element element = (Element) o;
                    if (Intrinsics.areEqual(element.tagName(), "outline")) {
                        outlines.add(element);
                    }
                }
                ArrayList<Category> categories = new ArrayList<>();
                if (!outlines.isEmpty()) {
                    // For example, an outline titled "News" holding two rss outlines becomes a
                    // News category with two feeds. An outline with no rss descendants is dropped.
                    // Because collect searches all descendants, a feed inside nested outlines also
                    // lands in the category of each enclosing outline.
                    for (Element outline : outlines) {
                        String categoryName = outline.attr("title");
                        Elements categoryFeeds = Collector.collect(new Evaluator.AttributeWithValue("type", "rss"), outline);
                        List<Feed> feeds = OpmlParser.INSTANCE.parseFeeds(categoryFeeds);
                        if (!feeds.isEmpty()) {
                            Intrinsics.checkNotNullExpressionValue(categoryName, "categoryName");
                            categories.add(new Category(categoryName, feeds, 0L, 4));
                        }
                    }
                    // All feeds are parsed again, so the uncategorized set below is found with
                    // contains(). It therefore depends on how Feed defines equality.
                    List<Feed> allFeeds = OpmlParser.INSTANCE.parseFeeds(rssFeeds);
                    ArrayList feedLists = new ArrayList<>(Iterables.collectionSizeOrDefault(categories, 10));
                    for (Category category : categories) {
                        feedLists.add(category.feeds);
                    }
                    Collection categorizedFeeds = Iterables.flatten(feedLists);
                    // Converts to a hash set when both collections are large enough, making each
                    // contains() check below a hash lookup instead of a list scan. For example, 3
                    // categorized feeds out of 10 total gives a hash set.
                    if (!(categorizedFeeds instanceof Set) && allFeeds.size() >= 2 && categorizedFeeds.size() > 2) {
                        categorizedFeeds = CollectionConversions.toHashSet(categorizedFeeds);
                    }
                    // Feeds that belong to no category outline are grouped as "Uncategorized".
                    List uncategorizedFeeds;
                    // If no outline yielded any feeds, every feed becomes uncategorized.
                    if (categorizedFeeds.isEmpty()) {
                        uncategorizedFeeds = CollectionConversions.toList(allFeeds);
                    } else {
                        ArrayList remainingFeeds = new ArrayList<>();
                        for (Object feed : allFeeds) {
                            if (!categorizedFeeds.contains(feed)) {
                                remainingFeeds.add(feed);
                            }
                        }
                        uncategorizedFeeds = remainingFeeds;
                    }
                    // The Uncategorized group is appended last and only when it has members.
                    if (!uncategorizedFeeds.isEmpty()) {
                        categories.add(new Category("Uncategorized", uncategorizedFeeds, 0L, 4));
                    }
                } else {
                    // No non-rss outlines exist, so all feeds go into a single Uncategorized
                    // category. It is added even if parseFeeds returns an empty list.
                    List<Feed> allFeeds = OpmlParser.INSTANCE.parseFeeds(rssFeeds);
                    categories.add(new Category("Uncategorized", allFeeds, 0L, 4));
                }
                // jsoup's title() reads the first title element, which in OPML sits in the head.
                // It returns an empty string when there is none.
                String title = document.title();
                Intrinsics.checkNotNullExpressionValue(title, "doc.title()");
                return new OpmlImportData(title, categories);
            }
            case 2: {
                String input = (String) this.target;
                Resources resources = (Resources) this.payload;
                Intrinsics.checkNotNullParameter(input, "$input");
                Intrinsics.checkNotNullParameter(resources, "$resources");
                // Words are counted over the text with markup removed. Each segment between
                // consecutive word boundaries counts only if its first character is a letter or
                // digit. For example, "Hi, all!" splits into "Hi", ",", " ", "all", "!" and counts
                // 2.
                BreakIterator wordInstance = BreakIterator.getWordInstance();
                String plainText = HtmlParsing.parse(input).text();
                wordInstance.setText(plainText);
                // Each pass makes the old end the new start. The loop stops when next() returns
                // BreakIterator.DONE (-1), so empty text gives first()=0, then DONE, and 0 words.
                int end = wordInstance.first();
                int next = wordInstance.next();
                int wordCount = 0;
                while (true) {
                    int start = end;
                    end = next;
                    if (end == -1) {
                        break;
                    }
                    String word = plainText.substring(start, end);
                    Intrinsics.checkNotNullExpressionValue(word, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    if (Character.isLetterOrDigit(word.charAt(0))) {
                        wordCount++;
                    }
                    next = wordInstance.next();
                }
                // Reading time at 275 words per minute.
                String quantityString;
                // Assumes 275 words per minute, with every division truncating. 200 words gives
                // 200*60/275 = 43 seconds, and exactly 275 words gives 60 seconds. 1100 words
                // gives 4 minutes. 20000 words gives 72 minutes, which is over 60, so it shows 1
                // hour; exactly 60 minutes still shows as minutes.
                if (wordCount > 275) {
                    int minutes = wordCount / 275;
                    if (minutes > 60) {
                        int hours = minutes / 60;
                        quantityString = resources.getQuantityString(R.plurals.hours_read, hours, Integer.valueOf(hours));
                    } else {
                        quantityString = resources.getQuantityString(R.plurals.minutes_read, minutes, Integer.valueOf(minutes));
                    }
                } else {
                    int seconds = wordCount * 60 / 275;
                    // The count also selects the plural form, and wordCount*60 stays small here
                    // because wordCount is at most 275.
                    quantityString = resources.getQuantityString(R.plurals.seconds_read, seconds, Integer.valueOf(seconds));
                }
                return quantityString;
            }
            case 3: {
                ManageTagsViewModel this$0 = (ManageTagsViewModel) this.target;
                String name = (String) this.payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(name, "$name");
                // Returns whatever tagDao.insert returns for the new entity named by the payload.
                return this$0.tagDao.insert(new TagEntity(name, 0L, 2, null));
            }
            case 4: {
                CustomTabActionReceiver this$0 = (CustomTabActionReceiver) this.target;
                String link = (String) this.payload;
                int requestCode = CustomTabActionReceiver.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(link, "$link");
                // If dataSource is null, the job ends through
                // throwUninitializedPropertyAccessException under the name savedArticleDao.
                FeedItemDao savedArticleDao = this$0.dataSource;
                if (savedArticleDao == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("savedArticleDao");
                    throw null;
                }
                return savedArticleDao.findByLink(link).isEmpty(); // to be saved: not saved yet
            }
            default: {
                SyncService this$0 = (SyncService) this.target;
                String url = (String) this.payload;
                SyncService.Companion companion = SyncService.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Bitmap bitmap = null;
                try {
                    // get() on Glide's FutureTarget blocks the calling thread until the load
                    // finishes, so this job belongs on a background thread.
                    bitmap = (Bitmap) ((FutureTarget) Glide.with(this$0).asBitmap().load(url).apply(RequestOptions.defaultOptions()).submit()).get();
                } catch (InterruptedException e) {
                }
                // If the wait was interrupted, bitmap stays null and the Optional wraps null. Any
                // other failure from get() leaves call() as an exception.
                return new Optional<>(bitmap);
            }
        }
    }
}
