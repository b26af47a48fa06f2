// Stand-in for dagger.hilt.android.internal.builders.FragmentComponentBuilder under the first commit's renamed
// name ne.c_2.
package ne;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface c_2 extends FragmentComponentBuilder {
}
