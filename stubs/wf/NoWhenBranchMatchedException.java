// Stand-in for kotlin.NoWhenBranchMatchedException under the first commit's renamed name wf.NoWhenBranchMatchedException.
package wf;

public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchMatchedException() {
        super();
    }
}
