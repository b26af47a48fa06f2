// Stand-in for kotlin.jvm.functions.Function2 under the first commit's renamed name functions.Function2 (its implementors are suspend lambdas, whose Function type is Function<Object>).
package functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
