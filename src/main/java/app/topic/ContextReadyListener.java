/*
 * Starts dependency injection for a topic activity once its context is available, by passing the
 * activity to the generated component's TopicPickerCallback hook.
 */
package app.topic;

import android.content.Context;

import com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicActivity;

import contextaware.OnContextAvailableListener;

public class ContextReadyListener implements OnContextAvailableListener {
    public final TopicBaseActivity host;

    public ContextReadyListener(TopicBaseActivity host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        TopicBaseActivity activity = host;

        // inject only once per activity instance
        if (!activity.injected) {
            // The flag is set before the call, so a later context callback on the same instance
            // skips it. The host must be a GNewsTopicActivity, or the cast fails.
            activity.injected = true;
            ((TopicPickerCallback) activity.generatedComponent()).onTopicPicked((GNewsTopicActivity) activity);
        }

    }
}
