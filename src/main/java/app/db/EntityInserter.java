package app.db;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

/**
 * Base of every DAO: inserts and updates rows of its entity type.
 */
public abstract class EntityInserter<T> {

    public EntityInserter() {
    }

    public EntityInserter(int flags) {
    }

    /** Inserts one row (a conflict leaves the existing row); returns its row id, or -1 when it was ignored. */
    public abstract long insert(T item);

    /** Inserts the rows; returns their row ids. */
    public abstract List<Long> insertAll(T[] items);

    /** Inserts the rows, ignoring those that conflict; returns their row ids (-1 for the ignored ones). */
    @SuppressWarnings("unchecked")
    public List<Long> insert(T... items) {
        return insertAll(items);
    }

    /** Updates the row of the item (matched by primary key) when subscribed. */
    public abstract Completable update(T item);

    /** Updates the rows of the items (matched by primary key). */
    public abstract void update(List<? extends T> items);
}
