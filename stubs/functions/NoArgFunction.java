// Stand-in for kotlin.jvm.functions.Function0 under the first commit's renamed name functions.NoArgFunction.
package functions;

public interface NoArgFunction<R> extends kotlin.jvm.functions.Function0<R> {
}
