// Stand-in for kotlin.NoWhenBranchMatchedException under the first commit's renamed name errors.NoWhenBranchMatchedException.
package errors;

public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchMatchedException() {
        super();
    }
}
