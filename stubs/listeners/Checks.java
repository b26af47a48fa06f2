// Stand-in for ExoPlayer's Assertions (under the first commit's invented name listeners.Checks): checkIndex.
package listeners;

import com.google.android.exoplayer2.util.Assertions;

public final class Checks {
    private Checks() {
    }

    public static int checkIndex(int index, int start, int limit) {
        return Assertions.checkIndex(index, start, limit);
    }
}
