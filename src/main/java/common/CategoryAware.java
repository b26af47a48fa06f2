package common;

import stickyheader.StickyHeaderListener;

/** A list whose rows may be section (category) headers: the sticky-header layout manager keeps them on top. */
public interface CategoryAware extends StickyHeaderListener {
    boolean hasCategory(int position);

    @Override
    default boolean isStickyHeader(int position) {
        return hasCategory(position);
    }
}
