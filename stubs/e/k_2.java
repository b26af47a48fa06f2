// Stand-in for R8-merged static helpers (androidx ViewModelKt, ViewBindings) under the first commit's renamed name e.k_2: f = findChildViewById, l = getViewModelScope.
package e;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.CoroutineScope;

public final class k_2 {
    private k_2() {
    }

    public static CoroutineScope l(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static <T extends View> T f(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
