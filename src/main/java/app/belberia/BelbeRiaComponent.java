/*
 * Injection entry point that ActivityInjector calls to fill in a BelbeRiaActivity's dependencies.
 */
package app.belberia;

import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaActivity;

public interface BelbeRiaComponent {
    void injectBelbeRia(BelbeRiaActivity activity);
}
