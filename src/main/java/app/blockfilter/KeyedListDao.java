package app.blockfilter;

import app.db.EntityInserter;

import entity.DeletedArticlesEntity;

import java.util.List;

/**
 * Data access object for the links of the articles the user deleted (table `deletedarticles`), so that a sync
 * does not bring them back.
 */
public abstract class KeyedListDao extends EntityInserter<DeletedArticlesEntity> {

    public KeyedListDao() {
        super(1);
    }

    /** Inserts the entry, or updates it when its link is already listed. */
    public abstract void insertIfAbsent(DeletedArticlesEntity entity);

    public abstract List<String> getKeys();

    /** Removes the entries that were not present in the last sync. */
    public abstract void clearEntries();

    /** Marks every entry as not present in the last sync. */
    public abstract void reset();

    /** Marks the entries of these links as present in the last sync. */
    public abstract void replaceKeys(List<String> keys);

    /** Inserts or updates each entry (the caller runs it in a transaction); returns how many were written. */
    public int insertAllCount(DeletedArticlesEntity[] entities) {
        for (DeletedArticlesEntity entity : entities) {
            insertIfAbsent(entity);
        }
        return entities.length;
    }
}
