/*
 * Turns each page of a Room query cursor into a list of ArticleFeedView objects for a limit/offset
 * paging source. Columns are found by name once per page, and a column missing from the query
 * gives a default (null, false or 0) instead of failing. The publish date and the category text go
 * through converters reached through host.this$0, so host must be set before any page is loaded.
 */
package app.blockfilter;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.InvalidationTracker;

/**
 * The paging base class runs the limit/offset query for each page and hands its cursor to
 * convertRows. The constructor passes the query, the tables and the two flags straight through to
 * it.
 */
public class ArticleFeedMapper extends LimitOffsetDataSource<ArticleFeedView> {
    /**
     * The only state this class adds; convertRows reads the date and list converters through it
     * for every row.
     */
    public final ArticleFeedHost host;

    public ArticleFeedMapper(ArticleFeedHost host, RoomDatabase database, SupportSQLiteQuery tableTracker, boolean inTransaction, boolean registerObserver, String... tables) {
        super(database, tableTracker, inTransaction, registerObserver, tables);
        this.host = host;
    }

    @Override
    public List<ArticleFeedView> convertRows(Cursor cursor) {
        Date date;
        // CursorUtil.getColumnIndex gives -1 when the column is absent, and every read below
        // checks for -1 before touching the cursor.
        int linkIndex = CursorUtil.getColumnIndex(cursor, "link");
        int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
        int descriptionIndex = CursorUtil.getColumnIndex(cursor, "description");
        int contentIndex = CursorUtil.getColumnIndex(cursor, "content");
        int imageIndex = CursorUtil.getColumnIndex(cursor, "image");
        int coverImageIndex = CursorUtil.getColumnIndex(cursor, "coverImage");
        int feedIdIndex = CursorUtil.getColumnIndex(cursor, "feedId");
        int authorIndex = CursorUtil.getColumnIndex(cursor, "author");
        int authorLinkIndex = CursorUtil.getColumnIndex(cursor, "authorLink");
        int publishDateIndex = CursorUtil.getColumnIndex(cursor, "publishDate");
        int readIndex = CursorUtil.getColumnIndex(cursor, "read");
        int favoriteIndex = CursorUtil.getColumnIndex(cursor, "favorite");
        int isSavedIndex = CursorUtil.getColumnIndex(cursor, "isSaved");
        int feedNameIndex = CursorUtil.getColumnIndex(cursor, "feedName");
        int domainIndex = CursorUtil.getColumnIndex(cursor, "domain");
        int iconUrlIndex = CursorUtil.getColumnIndex(cursor, "iconUrl");
        int categoriesIndex = CursorUtil.getColumnIndex(cursor, "categories");
        int commentsCountIndex = CursorUtil.getColumnIndex(cursor, "commentsCount");
        int commentsUrlIndex = CursorUtil.getColumnIndex(cursor, "commentsUrl");
        int hasLinkIndex = CursorUtil.getColumnIndex(cursor, "hasLink");
        int lastSyncTimeIndex = CursorUtil.getColumnIndex(cursor, "lastSyncTime");
        int sortOrderIndex = CursorUtil.getColumnIndex(cursor, "sortOrder");
        int audioUrlIndex = CursorUtil.getColumnIndex(cursor, "audioUrl");
        int playedMediaPositionIndex = CursorUtil.getColumnIndex(cursor, "playedMediaPosition");
        int totalDurationIndex = CursorUtil.getColumnIndex(cursor, "totalDuration");
        // Sized to the row count so a full page fills the list without it growing.
        ArrayList<ArticleFeedView> arrayList = new ArrayList<ArticleFeedView>(cursor.getCount());
        // moveToNext starts from the position before the first row, so the loop sees each row once
        // and skips straight to the return on an empty cursor.
        while (cursor.moveToNext()) {
            List<String> categories;
            // The string rule used for each text column below: a missing column or SQL NULL gives
            // null, otherwise the text.
            String link = linkIndex == -1 || cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
            String title = titleIndex == -1 || cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
            String description = descriptionIndex == -1 || cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
            String content = contentIndex == -1 || cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
            String image = imageIndex == -1 || cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
            String coverImage = coverImageIndex == -1 || cursor.isNull(coverImageIndex) ? null : cursor.getString(coverImageIndex);
            // A primitive long cannot hold null, so a missing feedId column gives 0L and there is
            // no NULL check.
            long feedId = feedIdIndex == -1 ? 0L : cursor.getLong(feedIdIndex);
            String author = authorIndex == -1 || cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
            String authorLink = authorLinkIndex == -1 || cursor.isNull(authorLinkIndex) ? null : cursor.getString(authorLinkIndex);
            // A missing column gives a null date without calling the converter. A present column
            // that is NULL passes null to fromTimestamp, and a stored long passes that long.
            if (publishDateIndex == -1) {
                date = null;
            } else {
                Long publishTime;
                if (cursor.isNull(publishDateIndex)) {
                    publishTime = null;
                } else {
                    publishTime = cursor.getLong(publishDateIndex);
                }
                date = this.host.this$0.dateConverter.fromTimestamp(publishTime);
            }
            // Flags are stored as integers, with any non-zero value meaning true: 1 gives true and
            // 0 gives false. A missing column gives false.
            boolean read = readIndex == -1 ? false : cursor.getInt(readIndex) != 0;
            boolean favorite = favoriteIndex == -1 ? false : cursor.getInt(favoriteIndex) != 0;
            boolean isSaved = isSavedIndex == -1 ? false : cursor.getInt(isSavedIndex) != 0;
            String feedName = feedNameIndex == -1 || cursor.isNull(feedNameIndex) ? null : cursor.getString(feedNameIndex);
            String domain = domainIndex == -1 || cursor.isNull(domainIndex) ? null : cursor.getString(domainIndex);
            String iconUrl = iconUrlIndex == -1 || cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
            // Categories are stored as one text value and split into a list by
            // listConverter.toStringList. A missing column gives a null list, while a NULL cell is
            // still handed to the converter as null.
            if (categoriesIndex == -1) {
                categories = null;
            } else {
                String categoriesText;
                if (cursor.isNull(categoriesIndex)) {
                    categoriesText = null;
                } else {
                    categoriesText = cursor.getString(categoriesIndex);
                }
                categories = this.host.this$0.listConverter.toStringList(categoriesText);
            }
            // The comment count is kept as text, not parsed as a number.
            String commentsCount = commentsCountIndex != -1 && !cursor.isNull(commentsCountIndex) ? cursor.getString(commentsCountIndex) : null;
            String commentsUrl = commentsUrlIndex == -1 || cursor.isNull(commentsUrlIndex) ? null : cursor.getString(commentsUrlIndex);
            boolean hasLink = hasLinkIndex == -1 ? false : cursor.getInt(hasLinkIndex) != 0;
            // These int fields default to 0 when their column is missing and are read with getInt.
            int lastSyncTime = lastSyncTimeIndex == -1 ? 0 : cursor.getInt(lastSyncTimeIndex);
            int sortOrder = sortOrderIndex == -1 ? 0 : cursor.getInt(sortOrderIndex);
            String audioUrl = audioUrlIndex != -1 && !cursor.isNull(audioUrlIndex) ? cursor.getString(audioUrlIndex) : null;
            int playedMediaPosition = playedMediaPositionIndex == -1 ? 0 : cursor.getInt(playedMediaPositionIndex);
            int totalDuration = totalDurationIndex == -1 ? 0 : cursor.getInt(totalDurationIndex);
            // The 25 arguments are positional and must stay in the order of the ArticleFeedView
            // constructor. Swapping two strings such as title and description would still compile.
            arrayList.add(new ArticleFeedView(link, title, description, content, image, coverImage, feedId, author, authorLink, date, read, favorite, isSaved, feedName, domain, iconUrl, categories, commentsCount, commentsUrl, hasLink, lastSyncTime, sortOrder, audioUrl, playedMediaPosition, totalDuration));
        }
        // Holds one entry per cursor row, in cursor order.
        return arrayList;
    }
}
