package app.blockfilter;

import com.dradedex.mrga.store.entities.TagEntity;
import java.util.List;
import ve.e_2;
import ve.r_2;
import z1.EntityInserter;

/**
 * Data access object for tags
 */
public abstract class TagDao extends EntityInserter<TagEntity> {
    public TagDao() {
        super(1);
    }

    public abstract int getTagCount();

    public abstract e_2<List<TagEntity>> observeTags();

    public abstract List<TagEntity> getAllTags();

    public abstract e_2<List<TagEntity>> observeVisibleTags();

    public abstract r_2<List<TagEntity>> getTagsByName(String tagName);

    public abstract void deleteTag(long tagId);
}
