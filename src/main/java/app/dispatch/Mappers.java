package app.dispatch;

import com.dradedex.mrga.store.entities.TagEntity;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/** The Saved tab's mappings of its database streams to tag pages. */
public enum Mappers implements Function<Integer, List<TagEntity>> {
    /**
     * The number of saved articles without a tag, as the "Untagged" page (id -2, the id the saved list reads
     * as "without a tag"); no page when every saved article has a tag.
     */
    UNTAGGED;

    /** The id of the "Untagged" page. */
    public static final long UNTAGGED_ID = -2L;

    @Override
    public List<TagEntity> apply(Integer untaggedCount) {
        if (untaggedCount == null || untaggedCount <= 0) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new TagEntity("Untagged", UNTAGGED_ID));
    }
}
