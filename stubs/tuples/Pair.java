// Stand-in for kotlin.Pair under the first commit's renamed name tuples.Pair: the first commit reads a pair's
// first and second as fields, while kotlin.Pair (final) keeps them private behind getters; of(pair) gives a
// kotlin.Pair that the code is handed with its two values as fields.
package tuples;

public final class Pair<A, B> {
    public final A first;
    public final B second;

    private Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @SuppressWarnings("unchecked")
    public static <A, B> Pair<A, B> of(Object pair) {
        kotlin.Pair<A, B> source = (kotlin.Pair<A, B>) pair;
        return new Pair<>(source.getFirst(), source.getSecond());
    }
}
