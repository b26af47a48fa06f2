package transforms;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/** Joins lists of list items (one list per category: the category, then its feeds) into one list. */
public enum ListMappers implements Function<List<? extends List<?>>, List<Object>> {
    MAP_ITEMS;

    @Override
    public List<Object> apply(List<? extends List<?>> groups) {
        List<Object> items = new ArrayList<>();
        for (List<?> group : groups) {
            items.addAll(group);
        }
        return items;
    }
}
