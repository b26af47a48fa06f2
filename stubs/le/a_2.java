// Stand-in for dagger.hilt.android.ViewModelLifecycle under the first commit's renamed name le.a_2.
package le;

import dagger.hilt.android.ViewModelLifecycle;

public interface a_2 extends ViewModelLifecycle {
}
