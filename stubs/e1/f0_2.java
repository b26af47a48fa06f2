// Stand-in for androidx.paging.LoadState under the first commit's renamed name e1.f0_2: b_2.b =
// LoadState.Loading.INSTANCE.
package e1;

import androidx.paging.LoadState;

public final class f0_2 {
    private f0_2() {
    }

    public static final class b_2 {
        public static final LoadState.Loading b = LoadState.Loading.INSTANCE;

        private b_2() {
        }
    }
}
