/*
 * Component interface whose single method injects a SubstackActivity's dependencies.
 */
package feature.substack;

import com.dradedex.mrga.feature.assistant.substack.SubstackActivity;

public interface SubstackActivityComponent {
    void inject(SubstackActivity substackActivity);
}
