/*
 * Turns values delivered to accept into actions on an AssistantListActivity. With kind 0 it pushes
 * a premium flag into the activity's adapter and redraws it; with other kinds it opens the screen
 * for a clicked item. The activity's adapter must already be set when a kind 0 value arrives.
 */
package app.assistant;

import android.content.Intent;

import com.dradedex.mrga.feature.assistant.events.Event;
import com.dradedex.mrga.feature.assistant.events.sources.EventSourcesActivity;
import com.dradedex.mrga.feature.assistant.list.AssistantListActivity;
import com.dradedex.mrga.feature.assistant.list.FeedSource;
import com.dradedex.mrga.feature.premium.PremiumActivity;
import com.dradedex.mrga.feature.premium.PremiumFeature;

import feature.assistant.launch.AssistantIntents;

/**
 * Handles the premium state updates (kind 0) and the item clicks (any other kind) of the assistant list.
 */
public final class AssistantListConsumer implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Fixed at construction, so one instance always takes the same branch of accept.
     */
    public final int kind;
    public final AssistantListActivity activity;

    public AssistantListConsumer(AssistantListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                {
                    AssistantListActivity activity = this.activity;
                    Boolean premium = (Boolean) o;
                    AssistantAdapter adapter = activity.adapter;
                    // Unboxing a null Boolean here throws NullPointerException; writing the field
                    // and notifying has the same effect as setPremium.
                    adapter.premium = premium;
                    adapter.notifyDataSetChanged();
                    return;
                }
            default:
                {
                    AssistantListActivity activity = this.activity;
                    AssistantItem item = (AssistantItem) o;
                    if (item instanceof PopularSiteItem) {
                        FeedSource popularSite = ((PopularSiteItem) item).popularSite;
                        // A locked site sends the user to PremiumActivity with the
                        // AssistantOptions ordinal as init_index; an open one starts its intent
                        // for a result with request code 107.
                        if (popularSite.requiresPremium() && !activity.isPremium()) {
                            PremiumFeature initFeature = PremiumFeature.AssistantOptions;
                            Intent intent = new Intent(activity, PremiumActivity.class);
                            intent.putExtra("init_index", initFeature.ordinal());
                            activity.startActivity(intent);
                        } else {
                            activity.startActivityForResult(
                                    AssistantIntents.intentFor(popularSite, activity, activity.getAssistantOptions()), 107);
                        }
                    } else if (item instanceof EventItem) {
                        Event event = ((EventItem) item).event;
                        int eventId = event.id;
                        String eventTitle = event.title;
                        // The event screen receives both the id and the title as extras.
                        Intent intent = new Intent(activity, EventSourcesActivity.class);
                        intent.putExtra("event_id", eventId);
                        intent.putExtra("event_title", eventTitle);
                        activity.startActivity(intent);
                    } else {
                        // Header clicks take no action.
                        boolean isHeader = item instanceof HeaderItem;
                    }
                    return;
                }
        }
    }
}
