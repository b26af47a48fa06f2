// Stand-in for kotlin.Pair under the first commit's renamed name wf.Pair: first and second read as R8 left them (the
// data class's fields), from the kotlin.Pair that a relay hands on (the values stay kotlin.Pair).
package wf;

public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(kotlin.Pair<? extends A, ? extends B> pair) {
        this.first = pair.getFirst();
        this.second = pair.getSecond();
    }
}
