/*
 * Injection target for SubstackNewslettersActivity, reached through the component that the
 * newsletters injector casts to this type.
 */
package feature.substack;

import com.dradedex.mrga.feature.assistant.substack.SubstackNewslettersActivity;

public interface SubstackNewslettersComponent {
    void inject(SubstackNewslettersActivity substackNewslettersActivity);
}
