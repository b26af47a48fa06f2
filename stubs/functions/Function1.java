// Stand-in for kotlin.jvm.functions.Function1 under the first commit's renamed name functions.Function1.
package functions;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
