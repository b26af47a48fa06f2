package functions;

/** Combines the results of five sources into one value (the feed search's merge of its local sources). */
public interface ResultsCombiner<T1, T2, T3, T4, T5, R> {
    R merge(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
}
