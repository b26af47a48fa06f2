// Stand-in for kotlin.NoWhenBranchMatchedException under the first commit's renamed name core.NoWhenBranchMatchedException.
package core;

public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchMatchedException() {
        super();
    }
}
