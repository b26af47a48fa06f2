// Stand-in for io.reactivex.rxjava3.functions.Consumer under the first commit's renamed name af.Consumer: the same
// interface.
package af;

public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
