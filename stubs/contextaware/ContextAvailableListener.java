// Stand-in for androidx.activity.contextaware.OnContextAvailableListener under the first commit's renamed name
// contextaware.ContextAvailableListener.
package contextaware;

public interface ContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {}
