// Stand-in for kotlin.jvm.functions.Function1 under the first commit's renamed name gg.Function1.
package gg;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
