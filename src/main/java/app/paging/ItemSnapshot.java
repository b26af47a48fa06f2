package app.paging;

import androidx.paging.ItemSnapshotList;
import androidx.paging.PagingDataAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a paged adapter holds at the moment: {@code count} rows (with the placeholders) and the loaded rows, as
 * {@code entries} (one entry for the run of loaded rows).
 */
public final class ItemSnapshot {
    public final int count;
    public final List<ItemEntry> entries;

    public ItemSnapshot(int count, List<ItemEntry> entries) {
        this.count = count;
        this.entries = entries;
    }

    /** The adapter's current rows. */
    public static ItemSnapshot of(PagingDataAdapter<?, ?> adapter) {
        ItemSnapshotList<?> rows = adapter.snapshot();
        List<Object> items = new ArrayList<>(rows.getItems());
        return new ItemSnapshot(rows.size(), Collections.singletonList(new ItemEntry(items)));
    }
}
