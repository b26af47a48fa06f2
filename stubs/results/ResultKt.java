// Stand-in for kotlin.ResultKt under the first commit's renamed name results.ResultKt.
package results;

public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
