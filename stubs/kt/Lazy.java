// Stand-in for kotlin.Lazy under the first commit's renamed name kt.Lazy: the same interface
// (app.widget.configuration.Lazies.lazy hands one on).
package kt;

public interface Lazy<T> extends kotlin.Lazy<T> {
}
