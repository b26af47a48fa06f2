// Stand-in for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories under the first commit's renamed
// name oe.a_2: a = getActivityFactory, b = getFragmentFactory, each factory handed out as an e0_2.b_2 that
// hands each create on.
package oe;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class a_2 {
    private a_2() {
    }

    public static e0_2.b_2 a(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return new Factory(DefaultViewModelFactories.getActivityFactory(activity, delegateFactory));
    }

    public static e0_2.b_2 b(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return new Factory(DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory));
    }

    private static final class Factory implements e0_2.b_2 {
        private final ViewModelProvider.Factory factory;

        Factory(ViewModelProvider.Factory factory) {
            this.factory = factory;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return factory.create(modelClass);
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            return factory.create(modelClass, extras);
        }
    }
}
