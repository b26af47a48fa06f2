// Stand-in for com.google.android.exoplayer2.util.Util under the first commit's renamed name k6.d0_2: hands the comparison on.
package k6;

import com.google.android.exoplayer2.util.Util;

public final class d0_2 {
    /** areEqual: whether both are null or equal. */
    public static boolean a(Object o1, Object o2) {
        return Util.areEqual(o1, o2);
    }
}
