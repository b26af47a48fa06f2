// Stand-in for kotlin.NoWhenBranchMatchedException under the first commit's renamed name kt.NoWhenBranchMatchedException.
package kt;

public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchMatchedException() {
        super();
    }
}
