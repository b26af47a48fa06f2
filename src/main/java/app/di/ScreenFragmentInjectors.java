package app.di;

import bc.SubscriptionDialogFragment;

/** The fragment component's injector of the "add subscriptions" sheet (its generated base is not in the sources). */
public interface ScreenFragmentInjectors {
  void injectRecommendationFragment(SubscriptionDialogFragment fragment);
}
