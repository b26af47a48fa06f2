// Stand-in for kotlin.jvm.functions.Function0 under the first commit's renamed name functions.Function0.
package functions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
