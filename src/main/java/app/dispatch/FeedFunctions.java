/*
 * Bundles another set of small callbacks keyed by an integer kind. createExtractors, test and
 * apply switch on it, while invoke, accept and evaluate behave identically for every kind. The
 * preset constants let one object serve as a listener event, extractor factory, ID3 frame filter,
 * Consumer, Function or Predicate. A kind missing from a switch falls to that switch's default
 * branch, so which constant is used matters only for the switching methods.
 */
package app.dispatch;

import android.net.Uri;

import com.dradedex.mrga.feature.feed.articles.ArticleAction;
import com.dradedex.mrga.feature.tts.TtsService;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.sync.SyncService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.articles.ArticleListFragment;
import audio.AudioExtractor;
import categories.CategoryAndFeeds;
import collections.Lists;
import display.ScreenSize;
import app.ui.Optional;
import app.ui.PlayMediaEvent;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.ExtractorsFactoryDefaults;
import id3.FrameDecoder;
import app.lang.LangRegionComparatorPrimary;
import mpeg.MpegExtractor;
import player.PlayerState;
import playback.PlaybackEvents;
import app.preview.ArticlePreviewFragment;
import app.reader2.TextScale;
import app.search.state.CategoryResults;
import app.search.state.DefaultFeeds;
import rx.Function;
import rx.Predicate;
import source.SourceList;
import androidx.sqlite.db.SupportSQLiteDatabase;
import stream.ElementaryStreamExtractor;
import tts.TtsItem;
import tuples.Pair;
import util.Consumer;
import util.ListenerSet;

public final class FeedFunctions implements ListenerSet.Event, ExtractorsFactory, FrameDecoder.FramePredicate, Consumer, Function, Predicate {
    public static final FeedFunctions INTEGRITY_CHECK = new FeedFunctions(0);
    public static final FeedFunctions LISTENER_EVENT = new FeedFunctions(1);
    public static final FeedFunctions SOURCE_RELEASE = new FeedFunctions(2);
    public static final FeedFunctions ID3_FRAME_FILTER = new FeedFunctions(3);
    public static final FeedFunctions STREAM_EXTRACTORS = new FeedFunctions(5);
    public static final FeedFunctions PLAYER_EVENT = new FeedFunctions(6);
    public static final FeedFunctions SOURCE_EVENT = new FeedFunctions(7);
    public static final FeedFunctions SORT_BY_PRIMARY_REGION = new FeedFunctions(9);
    public static final FeedFunctions LIST_IDENTITY = new FeedFunctions(10);
    public static final FeedFunctions HAS_ITEMS = new FeedFunctions(11);
    public static final FeedFunctions ARTICLE_ACTION = new FeedFunctions(12);
    public static final FeedFunctions PARSE_DOUBLE = new FeedFunctions(13);
    public static final FeedFunctions PLAY_EVENT_IDENTITY = new FeedFunctions(14);
    public static final FeedFunctions IS_LANDSCAPE = new FeedFunctions(15);
    public static final FeedFunctions FEED_LIST_IDENTITY = new FeedFunctions(16);
    public static final FeedFunctions FLATTEN_CATEGORIES = new FeedFunctions(17);
    public static final FeedFunctions CATEGORY_AND_FEEDS = new FeedFunctions(18);
    public static final FeedFunctions IS_PENDING_ITEM = new FeedFunctions(19);
    public static final FeedFunctions HAS_VALUE = new FeedFunctions(20);
    public static final FeedFunctions TEXT_SCALE = new FeedFunctions(21);

    // Selects which of the grouped functions this instance performs.
    public final int kind;

    public FeedFunctions(int i) {
        this.kind = i;
    }

    /**
     * Notifies a player-state listener that its state changed, whatever the kind.
     */
    @Override
    public void invoke(Object obj) {
        ((PlayerState.Listener) obj).onChanged();
    }

    @Override
    public Extractor[] createExtractors() {
        // Kind 4 yields an audio extractor; every other kind, including each preset constant in
        // this class, yields an elementary-stream extractor.
        switch (this.kind) {
            case 4:
                return new Extractor[]{new AudioExtractor()};
            default:
                return new Extractor[]{new ElementaryStreamExtractor()};
        }
    }

    /**
     * Releases the source held by the holder, for every kind.
     */
    @Override
    public void accept(Object obj) {
        ((SourceList.Holder) obj).source.release();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    @Override
    public boolean test(Object obj) {
        // Kind 11 checks a list for items and kind 19 passes only Pending wrappers. Every other
        // kind treats the argument as an Optional and passes when its value is non-null.
        switch (this.kind) {
            case 11:
                Collection collection = (List) obj;
                int initialIndex = ArticleListFragment.INITIAL_INDEX;
                return !collection.isEmpty();
            case 19:
                TtsItem.ItemWrapper itemWrapper = (TtsItem.ItemWrapper) obj;
                int notificationId = TtsService.NOTIFICATION_ID;
                return itemWrapper instanceof TtsItem.ItemWrapper.Pending;
            default:
                Optional optional = (Optional) obj;
                SyncService.Companion companion = SyncService.Companion;
                return optional.value != null;
        }
    }

    // Accepts only COMM and MLLT frames (MLLT/COMM identified by character codes).
    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        FrameDecoder.FramePredicate predicate = MpegExtractor.FRAME_PREDICATE;
        // The four trailing codes are compared in order. When the first argument is 2, the last
        // code is not checked, so the first three codes alone decide a match.
        if (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) {
            return true;
        }
        return i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
                // Kind 0 asks the database to run its integrity check and returns the boolean
                // answer.
                return database.isIntegrityOk();
            case 9:
                List list = (List) obj;
                return Lists.sortedWith(list, new LangRegionComparatorPrimary<>());
            // Kinds 10 and 16 return the same list object untouched.
            case 10:
                List list2 = (List) obj;
                return list2;
            case 12:
                String str = (String) obj;
                int initialIndex = ArticleListFragment.INITIAL_INDEX;
                return ArticleAction.Companion.from(str);
            case 13:
                String str2 = (String) obj;
                return Double.valueOf(Double.parseDouble(str2));
            case 14:
                PlayMediaEvent playMediaEvent = (PlayMediaEvent) obj;
                PlaybackEvents playbackEvents = PlaybackEvents.INSTANCE;
                return playMediaEvent;
            case 15:
                ScreenSize screenSize = (ScreenSize) obj;
                int initialPage = ArticlePreviewFragment.INITIAL_PAGE;
                // Landscape means strictly wider than tall, so 1920x1080 gives true while a square
                // 1000x1000 gives false.
                return Boolean.valueOf(screenSize.width > screenSize.height);
            case 16:
                List list3 = (List) obj;
                return list3;
            case 17:
                List list4 = (List) obj;
                // Flattens categories into one list: each category adds a CategoryResults header,
                // then one DefaultFeeds entry per feed tagged with that category's id. Categories
                // with 2 and 0 feeds give header, feed, feed, header, so an empty category still
                // gets its header.
                ArrayList arrayList = new ArrayList();
                Iterator it = list4.iterator();
                while (it.hasNext()) {
                    CategoryAndFeeds categoryAndFeeds = (CategoryAndFeeds) it.next();
                    arrayList.add(new CategoryResults(categoryAndFeeds.categoryName));
                    Iterator it2 = categoryAndFeeds.feeds.iterator();
                    while (it2.hasNext()) {
                        arrayList.add(new DefaultFeeds((CategoryAndFeeds.Feed) it2.next(), categoryAndFeeds.categoryId));
                    }
                }
                return arrayList;
            case 18:
                // The first element is the feed list and the second is the category supplying id
                // and name, as in the matching ArticleFunctions case.
                Pair pair = Pair.of(obj);
                long j = ((CategoryEntity) pair.second).id;
                String str3 = ((CategoryEntity) pair.second).name;
                Object obj2 = pair.first;
                return new CategoryAndFeeds(j, str3, (List) obj2);
            default:
                // Kinds without a case above, such as 20 and 21, resolve the string as a TextScale
                // name.
                String str4 = (String) obj;
                return TextScale.valueOf(str4);
        }
    }
}
