// Stand-in for an R8 outline (new StringBuilder(String)) under the first commit's renamed name android.support.v4.media.c_2.
package android.support.v4.media;

public final class c_2 {
    private c_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
