// Stand-in for kotlin.NoWhenBranchMatchedException under the first commit's renamed name kotlinlib.NoWhenBranchMatchedException.
package kotlinlib;

public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchMatchedException() {
        super();
    }
}
