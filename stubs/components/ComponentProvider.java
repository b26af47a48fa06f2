// Stand-in for dagger.hilt.internal.GeneratedComponentManager under the first commit's renamed name
// components.ComponentProvider: what a Hilt base class is, the holder of its generated component (getComponent =
// generatedComponent).
package components;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentProvider extends GeneratedComponentManager<Object> {
    default Object getComponent() {
        return generatedComponent();
    }
}
