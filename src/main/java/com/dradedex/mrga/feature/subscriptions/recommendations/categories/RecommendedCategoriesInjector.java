package com.dradedex.mrga.feature.subscriptions.recommendations.categories;

/** What the activity component does for {@link RecommendedCategoriesActivity}: it sets its preferences. */
public interface RecommendedCategoriesInjector {
    void injectRecommendedCategoriesActivity(RecommendedCategoriesActivity activity);
}
