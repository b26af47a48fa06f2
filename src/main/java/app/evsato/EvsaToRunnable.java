/*
 * Saves one fetched feed's items as articles and reports which of them are new. run maps each item
 * to an ArticleUpdateEntity, then to an ArticleEntity, and inserts the batch through the service's
 * article DAO. It splits the items by the returned ids: rows that already existed go to
 * insertArticleSummaries, and newly inserted ones are appended to the caller's shared list. It
 * then records the sync time on the feed. If the response or its item list is null, nothing is
 * written, and the sync time is not updated either.
 */
package app.evsato;

import com.dradedex.mrga.sync.SyncService;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.blockfilter.ArticleDao;
import entity.ArticleEntity;
import entity.ArticleUpdateEntity;
import entity.FeedEntity;
import feed.FeedItem;
import feed.FeedResponse;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.ImageUrlParser;

public final class EvsaToRunnable implements Runnable {
  public final List finalList;

  public final FeedEntity feed;

  public final SyncService service;

  public final long timestamp;

  public final FeedResponse result;

  /**
   * The list is owned by the caller, and run appends to it. Because other work may be collecting
   * into the same list, run only adds to it and never clears it.
   */
  public EvsaToRunnable(FeedResponse feedResponse, FeedEntity feedEntity, SyncService syncService, long j, List list) {
    this.result = feedResponse;
    this.feed = feedEntity;
    this.service = syncService;
    this.timestamp = j;
    this.finalList = list;
  }

  @Override
  public final void run() {
    ArrayList arrayList;
    ArrayList arrayList2;
    FeedResponse result = this.result;
    FeedEntity feed = this.feed;
    SyncService syncService = this.service;
    long j = this.timestamp;
    List list = this.finalList;
    SyncService.ServiceLauncher companion = SyncService.companion;
    Intrinsics.checkNotNullParameter(feed, "$feed");
    Intrinsics.checkNotNullParameter(syncService, "this$0");
    Intrinsics.checkNotNullParameter(list, "$finalList");
    if ((result == null ? null : result.items) != null) {
      Iterable iterable = result.items;
      Intrinsics.checkNotNull(iterable);
      // Every item in this run gets the same feed id and the same currentTimeMillis as its
      // last-sync time.
      long j2 = feed.id;
      Intrinsics.checkNotNullParameter(iterable, "<this>");
      long currentTimeMillis = System.currentTimeMillis();
      // The list is pre-sized to the item count when the items form a Collection, and to 10
      // otherwise.
      ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      int i = 0;
      for (Object obj : iterable) {
        int i2 = i + 1;
        // Guards the running index against int overflow, since that index becomes each article's
        // sort order.
        if (i < 0) {
          ImageUrlParser.throwIndexOverflow();
          throw null;
        }
        FeedItem feedItem = (FeedItem) obj;
        String str = feedItem.link;
        // The article key is the first non-null of link, guid, enclosureUrl and originUrl. For
        // example, if link is null and guid is "g1", the key is "g1". If all four are null,
        // checkNotNull throws and the whole run fails.
        if (str == null && (str = feedItem.guid) == null && (str = feedItem.enclosureUrl) == null) {
          str = feedItem.originUrl;
          Intrinsics.checkNotNull(str);
        }
        String str2 = str;
        String str3 = feedItem.title;
        if (str3 == null) {
          str3 = "";
        }
        String str4 = feedItem.description;
        String str5 = feedItem.content;
        String str6 = feedItem.imageUrl;
        String str7 = feedItem.author;
        String str8 = feedItem.audioUrl;
        String str9 = feedItem.videoUrl;
        String str10 = feedItem.pubDate;
        // A missing pubDate leaves the publish date null instead of calling the parser.
        Date parseDate = str10 == null ? null : ImageUrlParser.parseDate(str10);
        List<String> list2 = feedItem.categories;
        String str11 = feedItem.commentsUrl;
        String str12 = feedItem.sourceName;
        String str13 = feedItem.sourceUrl;
        String str14 = feedItem.guid;
        String str15 = feedItem.link;
        ArrayList arrayList4 = arrayList3;
        // hasLink is true when either the link or the guid has non-blank text, so an item keyed
        // only by enclosure or origin URL gets false.
        boolean z = !(str15 == null || StringsKt.isBlank(str15)) || !(str14 == null || StringsKt.isBlank(str14));
        int totalSeconds = feedItem.duration;
        arrayList2 = arrayList4;
        // The image URL fills both the cover-image and image slots, as the mapping below shows.
        // The index i is stored as the sort order, so feed order is kept: the first item gets 0,
        // the second 1, and so on.
        arrayList2.add(new ArticleUpdateEntity(str2, str3, str4, str5, str6, str6, j2, str7, null, list2, parseDate, str9, null, str11, str8, currentTimeMillis, i, z, 0, totalSeconds, 262144));
        arrayList3 = arrayList2;
        i = i2;
        arrayList2 = arrayList3;
        j2 = j2;
      }
      ArrayList arrayList5 = arrayList3;
      ArticleDao articleDao = syncService.articleDao;
      // The DAO is a late-initialised property of the service, and reading it before it is set
      // throws.
      if (articleDao == null) {
        Intrinsics.throwUninitializedPropertyAccessException("articleDao");
        throw null;
      }
      Intrinsics.checkNotNullParameter(arrayList5, "articles");
      ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList5, 10));
      Iterator it = arrayList5.iterator();
      while (it.hasNext()) {
        ArticleUpdateEntity article = (ArticleUpdateEntity) it.next();
        // Copies each update into a full article row, and the three false arguments are fixed for
        // every inserted row.
        arrayList6.add(new ArticleEntity(article.link, article.title, article.description, article.content, article.coverImage, article.image, article.feedId, article.author, article.authorLink, article.categories, article.publishDate, false, false, false, article.embed, article.commentsCount, article.commentsUrl, article.audioUrl, article.lastSyncTime, article.sortOrder, article.hasLink, 0, article.totalDuration));
      }
      // The returned ids line up by position with arrayList5, and the loop below relies on that
      // pairing.
      List<Long> insertArticles = articleDao.insertArticles(arrayList6);
      ArrayList arrayList7 = new ArrayList();
      ArrayList arrayList8 = new ArrayList();
      // If no ids come back, size is -1 and the loop is skipped, so neither summaries nor new
      // articles are recorded. For example, if the ids are [-1, 42] for items [A, B], then A goes
      // to the summaries list and B goes to the new-articles list.
      int size = insertArticles.size() - 1;
      if (size >= 0) {
        int i3 = 0;
        while (true) {
          int i4 = i3 + 1;
          long longValue = insertArticles.get(i3).longValue();
          Object obj2 = arrayList5.get(i3);
          // An id of -1 means the row already existed and was not inserted.
          if (longValue == -1) {
            arrayList7.add(obj2);
            arrayList = arrayList5;
          } else {
            arrayList8.add(obj2);
            arrayList = arrayList5;
          }
          if (i4 > size) {
            break;
          }
          i3 = i4;
          arrayList5 = arrayList;
        }
      }
      // Summaries are written only for rows that already existed, and nothing is called when there
      // are none.
      if (!arrayList7.isEmpty()) {
        articleDao.insertArticleSummaries(arrayList7);
      }
      // The sync time is keyed by the feed URL rather than its id, and it is written only when the
      // feed had an item list.
      syncService.getFeedDao().updateLastSyncTime(j, feed.url);
      // Only the newly inserted items reach the shared list.
      list.addAll(arrayList8);
    }
  }

  /** The sync's form: saves the (keyword-filtered) items of a fetched feed. */
  public EvsaToRunnable(app.parser.ParsedFeed parsedFeed, FeedEntity feedEntity, SyncService syncService, long j, List list) {
    // A null parsed feed becomes a null response, which makes run a no-op.
    this(parsedFeed == null ? null : new FeedResponse(parsedFeed.items), feedEntity, syncService, j, list);
  }
}
