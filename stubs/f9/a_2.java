// Stand-in for com.google.common.base.Preconditions under the first commit's renamed name f9.a_2:
// c = checkArgument(expression, message).
package f9;

import com.google.common.base.Preconditions;

public final class a_2 {
    private a_2() {
    }

    public static void c(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }
}
