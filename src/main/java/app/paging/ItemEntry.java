package app.paging;

import java.util.List;

/** A run of loaded rows of a paged adapter (see {@link ItemSnapshot}). */
public final class ItemEntry {
    public final List<Object> items;

    public ItemEntry(List<Object> items) {
        this.items = items;
    }
}
