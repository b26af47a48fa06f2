// Stand-in for kotlin.jvm.functions.Function1 under the first commit's renamed name lambdas.Lambda1.
package lambdas;

public interface Lambda1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
