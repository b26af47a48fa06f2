/*
 * On each event from an RxJava stream, asks the activity to open its feed-creation flow with a
 * fixed English Wikipedia RSS URL. The URL is chosen by feedIndex. The Unit value itself is
 * ignored, so only the index given at construction decides which feed opens.
 */
package app.wikipedia.inject;

import io.reactivex.rxjava3.functions.Consumer;

import com.dradedex.mrga.feature.assistant.wikipedia.WikipediaActivity;

import kotlin.Unit;

/**
 * Consumes RSS feed event.
 */
public final class WikipediaFeedConsumer implements Consumer<Unit> {
    public final WikipediaActivity activity;
    /**
     * 0 selects new pages, 1 recent changes, 2 on this day and 3 featured articles; any other
     * value, negative or above 3, selects picture of the day.
     */
    public final int feedIndex;
    public WikipediaFeedConsumer(WikipediaActivity activity, int feedIndex) {
        this.feedIndex = feedIndex;
        this.activity = activity;
    }
    @Override public void accept(Unit unit) {
        switch(feedIndex) {
            case 0: {
                WikipediaActivity activity = this.activity;
                String wikiNewPages = "https://en.wikipedia.org/w/index.php?title=Special:NewPages&feed=rss";
                activity.openCreateFeed(wikiNewPages);
                return;
            }
            case 1: {
                WikipediaActivity activity = this.activity;
                // The query hides bot, categorization and Wikibase edits and limits the feed to
                // the last 7 days and at most 50 entries.
                String wikiRecentChanges = "https://en.wikipedia.org/w/api.php?hidebots=1&hidecategorization=1&hideWikibase=1&urlversion=1&days=7&limit=50&action=feedrecentchanges&feedformat=rss";
                activity.openCreateFeed(wikiRecentChanges);
                return;
            }
            case 2: {
                WikipediaActivity activity = this.activity;
                String wikiOnThisDay = "https://en.wikipedia.org/w/api.php?action=featuredfeed&feed=onthisday&feedformat=rss";
                activity.openCreateFeed(wikiOnThisDay);
                return;
            }
            case 3: {
                WikipediaActivity activity = this.activity;
                String wikiFeatured = "https://en.wikipedia.org/w/api.php?action=featuredfeed&feed=featured&feedformat=rss";
                activity.openCreateFeed(wikiFeatured);
                return;
            }
            // Catches every index not matched above, so no value of feedIndex is left unhandled.
            default: {
                WikipediaActivity activity = this.activity;
                String wikiFeedPotd = "https://en.wikipedia.org/w/api.php?action=featuredfeed&feed=potd&feedformat=rss";
                activity.openCreateFeed(wikiFeedPotd);
            }
        }
    }
}
