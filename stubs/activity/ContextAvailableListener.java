// Stand-in for androidx.activity.contextaware.OnContextAvailableListener under the first commit's renamed name
// activity.ContextAvailableListener.
package activity;

public interface ContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {}
