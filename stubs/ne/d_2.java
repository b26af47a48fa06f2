// Stand-in for dagger.hilt.android.internal.builders.ServiceComponentBuilder under the first commit's renamed
// name ne.d_2.
package ne;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public interface d_2 extends ServiceComponentBuilder {
}
