// Stand-in for androidx.activity.contextaware.OnContextAvailableListener under the first commit's renamed name
// contextaware.OnContextAvailableListener.
package contextaware;

public interface OnContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {}
