package common;

import java.util.List;

import stickyheader.StickyHeaderProvider;

/** A list adapter that shows its current items to the sticky-header layout manager. */
public interface CurrentListAware extends StickyHeaderProvider {
    List<?> getCurrentList();

    @Override
    default List<?> getAdapterData() {
        return getCurrentList();
    }
}
