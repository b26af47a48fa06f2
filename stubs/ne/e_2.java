// Stand-in for dagger.hilt.android.internal.builders.ViewModelComponentBuilder under the first commit's renamed
// name ne.e_2.
package ne;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface e_2 extends ViewModelComponentBuilder {
}
