/*
 * Zero-argument function that calls its owner provider on each invocation and returns that owner's
 * ViewModelStore. FeedListFragment uses it for its lazily created ViewModel.
 */
package app.widget.configuration;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the ViewModelStore of the supplied owner.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final Function0 ownerProvider;

  public ViewModelStoreProvider(Function0 ownerProvider) {
    super(0);
    this.ownerProvider = ownerProvider;
  }

  @Override
  public Object invoke() {
    // The provider's result is cast to ViewModelStoreOwner, so a provider returning anything else
    // makes invoke throw ClassCastException.
    ViewModelStore store = ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
    return store;
  }
}
