// Stand-in for dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder under the first commit's
// renamed name ne.b_2.
package ne;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public interface b_2 extends ActivityRetainedComponentBuilder {
}
