/*
 * Declares abstract operations on SavedArticleResource records for a subclass to implement: batch
 * update, deletion by link and tag names, and listing all of them.
 */
package app.blockfilter;

import java.util.List;

import app.db.EntityInserter;
import entity.SavedArticleResource;

public abstract class TagBaseDao extends EntityInserter<SavedArticleResource> {

    public TagBaseDao() {
        super(1);
    }

    public abstract int updateTags(List<SavedArticleResource> favicons);

    public abstract int deleteTagsForLink(String link, List<String> tagNames);

    public abstract List<SavedArticleResource> getAllTags();
}
