// Stand-in for com.google.android.exoplayer2.util.Assertions under the first commit's renamed name k6.a_2: hands the check on.
package k6;

import com.google.android.exoplayer2.util.Assertions;

public final class a_2 {
    /** checkArgument: throws IllegalArgumentException when the expression is false. */
    public static void a(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
