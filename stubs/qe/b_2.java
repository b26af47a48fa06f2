// Stand-in for dagger.hilt.internal.GeneratedComponentManager under the first commit's renamed name qe.b_2:
// h = generatedComponent.
package qe;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object h();

    @Override
    default Object generatedComponent() {
        return h();
    }
}
