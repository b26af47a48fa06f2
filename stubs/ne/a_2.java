// Stand-in for dagger.hilt.android.internal.builders.ActivityComponentBuilder under the first commit's renamed
// name ne.a_2.
package ne;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface a_2 extends ActivityComponentBuilder {
}
