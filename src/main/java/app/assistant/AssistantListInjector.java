/*
 * Injection target that AssistantInjectListener casts the activity's generated component to.
 */
package app.assistant;

import com.dradedex.mrga.feature.assistant.list.AssistantListActivity;

public interface AssistantListInjector {
    void inject(AssistantListActivity activity);
}
