package app.widget.configuration;

import androidx.fragment.app.Fragment;

import functions.Function0;
import lambdas.FunctionLambda;

/**
 * Supplies the fragment that owns the ViewModelStore.
 */
public final class FragmentStoreOwnerProvider extends FunctionLambda implements Function0 {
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
