/*
 * Builds the Intent that opens the assistant screen for a FeedSource, called from the activity
 * that will start it. Each source maps to one activity class, except Google News, which also reads
 * SharedPreferences to choose between two screens. Callers get a new Intent each call and must
 * start it themselves.
 */
package feature.assistant.launch;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionActivity;
import com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicActivity;
import com.dradedex.mrga.feature.assistant.list.FeedSource;
import com.dradedex.mrga.feature.assistant.medium.MediumAssistActivity;
import com.dradedex.mrga.feature.assistant.pinterest.PinterestActivity;
import com.dradedex.mrga.feature.assistant.reddit.RedditAssistantActivity;
import com.dradedex.mrga.feature.assistant.substack.SubstackActivity;
import com.dradedex.mrga.feature.assistant.tumblr.TumblrAssistActivity;
import com.dradedex.mrga.feature.assistant.wikipedia.WikipediaActivity;
import com.dradedex.mrga.feature.assistant.wordpress.WordPressAssistActivity;
import com.dradedex.mrga.feature.assistant.youtube.YoutubeAssistActivity;

import wf.g_2;

public final class AssistantIntents {
    /** The screen of the assistant for {@code feedSrc} (the hub's callers name it so). */
    public static Intent intentFor(FeedSource feedSrc, Activity activity, SharedPreferences preferences) {
        // Only delegates, so both names give the same Intent for the same arguments.
        return createIntent(feedSrc, activity, preferences);
    }

    public static final Intent createIntent(FeedSource feedSrc, Activity activity, SharedPreferences preferences) {
        Intent intent;
        // Switching on a null feedSrc throws NullPointerException before any case is reached.
        switch(feedSrc) {
            case WIKIPEDIA:
                intent = new Intent(activity, WikipediaActivity.class);
                return intent;
            case SUBSTACK:
                intent = new Intent(activity, SubstackActivity.class);
                return intent;
            case YOUTUBE:
                intent = new Intent(activity, YoutubeAssistActivity.class);
                return intent;
            case REDDIT:
                intent = new Intent(activity, RedditAssistantActivity.class);
                return intent;
            case MEDIUM:
                intent = new Intent(activity, MediumAssistActivity.class);
                return intent;
            case WORDPRESS:
                intent = new Intent(activity, WordPressAssistActivity.class);
                return intent;
            case TUMBLER:
                intent = new Intent(activity, TumblrAssistActivity.class);
                return intent;
            case PINTEREST:
                intent = new Intent(activity, PinterestActivity.class);
                return intent;
            case GOOGLE_NEWS:
                // Without a saved language/region the user picks one first.
                if (preferences.getString("selected_lang_region", null) != null) {
                    // Only the key's presence is checked here, and its stored value is never read.
                    intent = new Intent(activity, GNewsTopicActivity.class);
                } else {
                    intent = new Intent(activity, GNewsLangRegionActivity.class);
                    // This extra is put only on the language/region branch, so the topic screen
                    // never receives it.
                    intent.putExtra("should_finish", false);
                }

                return intent;
            default:
                // Any FeedSource value without its own case ends here and throws g_2 instead of
                // returning an Intent.
                throw new g_2();
        }
    }
}
