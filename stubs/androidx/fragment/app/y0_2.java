// Stand-in for androidx.fragment.app.FragmentViewModelLazyKt under the first commit's renamed name
// androidx.fragment.app.y0_2: a = createViewModelLazy.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class y0_2 {
    private y0_2() {
    }

    public static <VM extends ViewModel> Lazy<VM> a(Fragment fragment, KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                () -> fragment.getDefaultViewModelCreationExtras(), factoryProducer);
    }
}
