/*
 * Component contract that the context listener calls to inject a MediumAssistActivity.
 */
package feed.medium.assist;

import com.dradedex.mrga.feature.assistant.medium.MediumAssistActivity;

public interface MediumAssistInjector {
    void inject(MediumAssistActivity activity);
}
