// Stand-in for dagger.hilt.internal.GeneratedComponentManager under the first commit's renamed name
// hiltinternal.GeneratedComponentManager.
package hiltinternal;

public interface GeneratedComponentManager<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {
}
