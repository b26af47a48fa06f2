// Stand-in for com.google.android.exoplayer2.util.Util under the first commit's renamed name util.Device: hands SDK_INT on.
package util;

import com.google.android.exoplayer2.util.Util;

public final class Device {
    public static final int SDK_INT = Util.SDK_INT;
}
