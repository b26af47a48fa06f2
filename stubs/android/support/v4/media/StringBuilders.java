// Stand-in for an R8 outline (new StringBuilder(String)) under the first commit's renamed name android.support.v4.media.StringBuilders.
package android.support.v4.media;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
