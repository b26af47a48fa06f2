/*
 * Zero-argument function that returns the fragment it was built with. FeedListFragment passes it
 * to ViewModelStoreProvider, so the ViewModel is kept in that fragment's ViewModelStore.
 */
package app.widget.configuration;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment that owns the ViewModelStore.
 */
public final class FragmentStoreOwnerProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public FragmentStoreOwnerProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    return fragment;
  }
}
