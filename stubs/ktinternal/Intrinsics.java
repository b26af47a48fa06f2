// Stand-in for kotlin.jvm.internal.Intrinsics under the first commit's renamed name ktinternal.Intrinsics: hands each check on.
package ktinternal;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
