package app.wikipedia.inject;

import com.dradedex.mrga.feature.assistant.wikipedia.WikipediaActivity;

/**
 * Injects the members of a {@link WikipediaActivity}.
 */
public interface WikipediaActivityComponent {
    /**
     * Sets the injectable members of the given activity.
     */
    void injectWikipediaActivity(WikipediaActivity wikipediaActivity);
}
