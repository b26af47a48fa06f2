// Stand-in for androidx.activity.contextaware.OnContextAvailableListener under the first commit's renamed name
// c.OnContextAvailableListener.
package c;

public interface OnContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {}
