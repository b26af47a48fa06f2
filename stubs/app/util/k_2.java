// Stand-in for androidx.viewbinding.ViewBindings (f = findChildViewById) and androidx.lifecycle.ViewModelKt
// (l = getViewModelScope), which R8 merged under the first commit's renamed name app.util.k_2: hands each
// call on.
package app.util;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class k_2 {
    private k_2() {
    }

    public static <T extends View> T f(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static CoroutineScope l(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
