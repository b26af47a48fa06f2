package app.premium;

import com.dradedex.mrga.feature.premium.PremiumActivity;

/**
 * The activity's generated component is cast to this type to inject PremiumActivity.
 */
public interface PremiumActivityComponent {
  /**
   * Injects the activity's dependencies.
   */
  void inject(PremiumActivity obj);
}
