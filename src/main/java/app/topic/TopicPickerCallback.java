/*
 * Hook the generated component implements; ContextReadyListener invokes it once per activity.
 */
package app.topic;

import com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicActivity;

public interface TopicPickerCallback {
    void onTopicPicked(GNewsTopicActivity activity);
}
