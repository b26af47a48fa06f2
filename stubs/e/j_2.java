// Stand-in for androidx.lifecycle.LifecycleOwnerKt under the first commit's renamed name e.j_2:
// g = getLifecycleScope.
package e;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class j_2 {
    private j_2() {
    }

    public static LifecycleCoroutineScope g(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
