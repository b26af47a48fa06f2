package app.blockfilter;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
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

import com.dradedex.mrga.store.entities.TagEntity;
import java.util.List;
import app.db.EntityInserter;

/**
 * Data access object for tags
 */
public abstract class TagDao extends EntityInserter<TagEntity> {
    public TagDao() {
        super(1);
    }

    /**
     * Synchronous count on the caller's thread.
     */
    public abstract int getTagCount();

    public abstract Flowable<List<TagEntity>> observeTags();

    public abstract List<TagEntity> getAllTags();

    public abstract Flowable<List<TagEntity>> observeVisibleTags();

    public abstract Single<List<TagEntity>> getTagsByName(String tagName);

    public abstract void deleteTag(long tagId);

    /** Deletes the tag (its articles keep no mapping to it). */
    public void markDeleted(long tagId) {
        // This is a hard delete through deleteTag, and nothing here sets a flag.
        deleteTag(tagId);
    }

    /** The number of tags named {@code name} (0 or 1 when names are kept apart). */
    public abstract int countByName(String name);

    /** The tags that saved articles carry, one page each on the Saved tab (the name the Saved tab calls). */
    public Flowable<List<TagEntity>> n() {
        // Returns the observeVisibleTags stream unchanged, so both names give the same stream.
        return observeVisibleTags();
    }
}
