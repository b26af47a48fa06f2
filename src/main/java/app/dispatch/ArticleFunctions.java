/*
 * Groups many small, unrelated callbacks in one class. Each instance stores an integer kind, and
 * createExtractors, the one-argument test and apply switch on it to choose their behavior. accept,
 * getScore and the two-argument test act the same for any kind. The public constants are preset
 * instances, so one object can be handed to any API that expects a Consumer, Function, Predicate,
 * BiPredicate, extractor factory or codec scorer. A kind with no case in a switch runs that
 * switch's default branch, so what a constant does depends on which interface method the caller
 * invokes.
 */
package app.dispatch;

import android.net.Uri;
import android.util.Patterns;

import com.dradedex.mrga.feature.assistant.list.FeedSource;
import com.dradedex.mrga.feature.assistant.reddit.RedditAssistantActivity;
import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.sync.SyncService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import app.articles.ArticleListFragment;
import categories.CategoryAndFeeds;
import codec.CodecInfo;
import codec.CodecUtil;
import collections.Iterables;
import collections.Lists;
import container.ContainerExtractor;
import app.ui.DefaultBase;
import app.ui.EventBus;
import app.ui.PlayMediaEvent;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.ExtractorsFactoryDefaults;
import com.dradedex.mrga.feature.searchfeeds.OnlineSearchResults;
import com.dradedex.mrga.feature.searchfeeds.OnlineSearchSingleResult;
import okhttp3.Response;
import indexing.IndexChecks;
import model.ArticleItem;
import app.lang.LangRegionComparatorSecondary;
import app.reader2.ReaderTheme;
import app.search.state.AssistantResult;
import rx.BiPredicate;
import rx.Function;
import rx.Predicate;
import app.search.handlers.SearchArticleDbResult;
import session.SessionEvents;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import stream.StreamExtractor;
import text.Strings;
import tts.TtsItem;
import tuples.Pair;
import util.Consumer;
import util.Device;

public final class ArticleFunctions implements Consumer, ExtractorsFactory, CodecUtil.ScoreProvider, Function, Predicate, BiPredicate {
    public static final ArticleFunctions ATTACHED_DATABASES = new ArticleFunctions(0);
    public static final ArticleFunctions OPEN_HELPER_DATABASE = new ArticleFunctions(1);
    public static final ArticleFunctions STREAM_EXTRACTORS = new ArticleFunctions(3);
    public static final ArticleFunctions SESSION_EVENT = new ArticleFunctions(7);
    public static final ArticleFunctions SAME_PLAY_EVENT = new ArticleFunctions(8);
    public static final ArticleFunctions SORT_BY_SECONDARY_REGION = new ArticleFunctions(9);
    public static final ArticleFunctions LIST_IDENTITY = new ArticleFunctions(10);
    public static final ArticleFunctions REDDIT_DOMAIN_FEED = new ArticleFunctions(11);
    public static final ArticleFunctions HAS_ITEMS = new ArticleFunctions(12);
    public static final ArticleFunctions ACTIONS_STATE = new ArticleFunctions(13);
    public static final ArticleFunctions SEARCH_RESULTS = new ArticleFunctions(14);
    public static final ArticleFunctions SUCCESSFUL_RESPONSE = new ArticleFunctions(15);
    public static final ArticleFunctions REINDEX_CATEGORIES = new ArticleFunctions(16);
    public static final ArticleFunctions ARTICLE_LIST_IDENTITY = new ArticleFunctions(17);
    public static final ArticleFunctions FIRST_ARTICLE_VIEW = new ArticleFunctions(18);
    public static final ArticleFunctions PARSE_DOUBLE = new ArticleFunctions(19);
    public static final ArticleFunctions NON_EMPTY_RESULTS = new ArticleFunctions(20);
    public static final ArticleFunctions CATEGORY_AND_FEEDS = new ArticleFunctions(21);
    public static final ArticleFunctions ASSISTANT_RESULT = new ArticleFunctions(22);
    public static final ArticleFunctions RESULT_LIST_IDENTITY = new ArticleFunctions(23);
    public static final ArticleFunctions HAS_FEEDS = new ArticleFunctions(24);
    public static final ArticleFunctions FIRST_TTS_ARTICLE = new ArticleFunctions(25);
    public static final ArticleFunctions EVENT_IDENTITY = new ArticleFunctions(26);
    public static final ArticleFunctions READER_THEME = new ArticleFunctions(27);
    public static final ArticleFunctions CODEC_SCORE = new ArticleFunctions(28);

    // Selects which of the grouped functions this instance performs.
    public final int kind;

    public ArticleFunctions(int i) {
        this.kind = i;
    }

    @Override
    public Extractor[] createExtractors() {
        // Kind 6 gets a container extractor; every other kind, including every preset constant in
        // this class, gets a single stream extractor.
        switch (this.kind) {
            case 6:
                return new Extractor[]{new ContainerExtractor(0)};
            default:
                return new Extractor[]{new StreamExtractor()};
        }
    }

    /**
     * Ignores the kind and tells the session listener an event occurred; an argument that is not a
     * listener fails the cast with ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((SessionEvents.Listener) obj).onEvent();
    }

    /**
     * Delegates the URI-aware variant to ExtractorsFactoryDefaults, handing it this factory along
     * with the URI and map as received.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    // Prefers the platform's software codecs and rejects the raw MTK decoder on old releases.
    @Override
    public int getScore(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        Pattern pattern = CodecUtil.CODEC_PATTERN;
        String str = codecInfo.name;
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        // Below API 26 only the exact raw MTK name scores -1; from API 26 on it scores 0 like any
        // other codec without a preferred prefix, so scores range over -1, 0 and 1.
        return (Device.SDK_INT < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
    }

    @Override
    public boolean test(Object obj) {
        // Kind 12 checks a list for items and kind 24 checks a category for feeds. Any other kind
        // treats the argument as a pair whose second element is an HTTP response, and passes only
        // when OkHttp reports it successful (status 200 to 299).
        switch (this.kind) {
            case 12:
                Collection collection = (List) obj;
                int initialIndex = ArticleListFragment.INITIAL_INDEX;
                return !collection.isEmpty();
            case 24:
                CategoryAndFeeds categoryAndFeeds = (CategoryAndFeeds) obj;
                return !categoryAndFeeds.feeds.isEmpty();
            default:
                Pair pair = Pair.of(obj);
                SyncService.Companion companion = SyncService.Companion;
                return ((Response) pair.second).isSuccessful();
        }
    }

    @Override
    public Object apply(Object obj) {
        // Each case casts the argument to the type it expects, so passing the wrong type for a
        // kind throws ClassCastException rather than returning null.
        switch (this.kind) {
            case 0:
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
                return database.getAttachedDbs();
            case 1:
                SupportSQLiteOpenHelper openHelper = (SupportSQLiteOpenHelper) obj;
                return openHelper.getWritableDatabase();
            case 9:
                List list = (List) obj;
                return Lists.sortedWith(list, new LangRegionComparatorSecondary<>());
            // Kinds 10, 17 and 23 return the same list object untouched.
            case 10:
                List list2 = (List) obj;
                return list2;
            case 11:
                CharSequence sequence = (CharSequence) obj;
                RedditAssistantActivity.Companion companion = RedditAssistantActivity.Companion;
                boolean z = true;
                if (Strings.isBlank(sequence) || !Patterns.WEB_URL.matcher(sequence).matches()) {
                    z = false;
                }
                // The format argument array holds only the input sequence, which is inserted
                // verbatim into the URL.
                return new kotlin.Pair(Boolean.valueOf(z), z ? String.format("https://www.reddit.com/domain/%s/.rss", Arrays.copyOf(new Object[]{sequence}, 1)) : null);
            case 13:
                List list3 = (List) obj;
                // Each flag stops scanning at its first deciding item. For an empty list the three
                // all-flags stay true, anyEnclosure stays false and the count is 0. For two items
                // where only one is read, allRead is false.
                boolean allRead = true;
                for (Object item : list3) {
                    if (!((ArticleItem) item).read) {
                        allRead = false;
                        break;
                    }
                }
                boolean allFavorite = true;
                for (Object item : list3) {
                    if (!((ArticleItem) item).favorite) {
                        allFavorite = false;
                        break;
                    }
                }
                boolean allReadLater = true;
                for (Object item : list3) {
                    if (!((ArticleItem) item).readLater) {
                        allReadLater = false;
                        break;
                    }
                }
                boolean anyEnclosure = false;
                for (Object item : list3) {
                    if (((ArticleItem) item).enclosure != null) {
                        anyEnclosure = true;
                        break;
                    }
                }
                // The constructor takes count, favorite, read, read-later, enclosure, which is not
                // the order in which the flags are computed above.
                return new ArticlesViewModel.ActionsViewState(list3.size(), allFavorite, allRead, allReadLater, anyEnclosure);
            case 14:
                OnlineSearchResults response = (OnlineSearchResults) obj;
                List<OnlineSearchSingleResult> list4 = response.results;
                // Throws NullPointerException when the response carries no results list, so null
                // never travels downstream.
                Objects.requireNonNull(list4);
                return list4;
            case 16:
                List list5 = (List) obj;
                // Presizes the output from collectionSizeOrDefault, with 10 as the fallback. Each
                // copy receives its list position as the second copy$default argument, so [A, B,
                // C] yields copies carrying 0, 1 and 2.
                ArrayList arrayList = new ArrayList(Iterables.collectionSizeOrDefault(list5, 10));
                int i = 0;
                for (Object obj2 : list5) {
                    int i2 = i + 1;
                    // The index only goes negative if the counter wraps past Integer.MAX_VALUE,
                    // and that case is reported through IndexChecks.throwIndexOverflow.
                    if (i >= 0) {
                        CategoryEntity categoryEntity = (CategoryEntity) obj2;
                        arrayList.add(CategoryEntity.copy$default(categoryEntity, null, i, 0L, false, 13));
                        i = i2;
                    } else {
                        IndexChecks.throwIndexOverflow();
                        throw null;
                    }
                }
                return arrayList;
            case 17:
                List list6 = (List) obj;
                return list6;
            case 18:
                List list7 = (List) obj;
                // Takes the element returned by Lists.first; the cast fails if that element is not
                // an ArticleFeedView.
                return (ArticleFeedView) Lists.first(list7);
            case 19:
                String str2 = (String) obj;
                // parseDouble accepts forms like "1.5" or " 2e3 " and throws NumberFormatException
                // on anything else, or NullPointerException for null.
                return Double.valueOf(Double.parseDouble(str2));
            case 20:
                List list8 = (List) obj;
                // Keeps, in their original order, only the results whose article list is
                // non-empty; a new list is returned even when nothing is removed.
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : list8) {
                    if (!((SearchArticleDbResult) obj3).articles.isEmpty()) {
                        arrayList2.add(obj3);
                    }
                }
                return arrayList2;
            case 21:
                // The pair's first element is the feed list and its second is the category, whose
                // id and name label the resulting CategoryAndFeeds.
                Pair pair = Pair.of(obj);
                long j = ((CategoryEntity) pair.second).id;
                String str3 = ((CategoryEntity) pair.second).name;
                Object obj4 = pair.first;
                return new CategoryAndFeeds(j, str3, (List) obj4);
            case 22:
                Pair pair2 = Pair.of(obj);
                // Only the pair's second element, the feed source, is used; the first is ignored.
                return new AssistantResult((FeedSource) pair2.second);
            case 23:
                List list9 = (List) obj;
                return list9;
            case 25:
                List list10 = (List) obj;
                TtsItem ttsItem = TtsItem.INSTANCE;
                return (ArticleFeedView) Lists.first(list10);
            case 26:
                DefaultBase defaultBase = (DefaultBase) obj;
                EventBus eventBus = EventBus.INSTANCE;
                return defaultBase;
            default:
                // Kinds without a case above, including 27 and 28, resolve the string as a
                // ReaderTheme name.
                String str4 = (String) obj;
                return ReaderTheme.valueOf(str4);
        }
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        PlayMediaEvent playMediaEvent = (PlayMediaEvent) obj;
        PlayMediaEvent playMediaEvent2 = (PlayMediaEvent) obj2;
        // Two play events count as the same when their ids are equal under Objects.equals, so two
        // null ids also match; no other field is compared.
        return Objects.equals(playMediaEvent.id, playMediaEvent2.id);
    }
}
