// Stand-in for kotlin.jvm.functions.Function0 under the first commit's renamed name kotlinfunctions.Function0.
package kotlinfunctions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
