// Stand-in for dagger.hilt.internal.GeneratedComponentManager under the first commit's renamed name
// component.ComponentProvider: what a Hilt base class is, the holder of its generated component.
package component;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentProvider extends GeneratedComponentManager<Object> {}
