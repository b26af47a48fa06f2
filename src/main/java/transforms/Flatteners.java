package transforms;

import io.reactivex.rxjava3.functions.Function;

/** Turns a loaded list into the stream of its elements (a list is its own iterable). */
public enum Flatteners implements Function<Object, Iterable<Object>> {
    FLATTEN;

    @SuppressWarnings("unchecked")
    @Override
    public Iterable<Object> apply(Object list) {
        return (Iterable<Object>) list;
    }
}
