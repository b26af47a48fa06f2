// Stand-in for dagger.hilt.internal.GeneratedComponentManager under the first commit's renamed name
// di.ComponentProvider: what a Hilt base class is, the holder of its generated component.
package di;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentProvider extends GeneratedComponentManager<Object> {}
