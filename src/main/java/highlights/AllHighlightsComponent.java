package highlights;

import com.dradedex.mrga.feature.highlights.all.AllHighlightsActivity;

/** The part of the activity component that injects the list of all highlights. */
public interface AllHighlightsComponent {
    void injectAllHighlightsActivity(AllHighlightsActivity activity);
}
