/*
 * Fixed list of the fourteen topics the topic screen offers, each with its icon, name string and
 * query value.
 */
package app.topic;

import com.dradedex.plenary.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class TopicCatalog {
    public static final List<Topic> topics;

    static {
        // The first entry, top news, uses "-1", which TopicSelectionConsumer maps to the general
        // feed with no topic path. The others use upper-case section names that go into the topic
        // path. listOf returns one read-only list that all readers share.
        topics = CollectionsKt.listOf(new Topic[]{new Topic(R.drawable.ic_news, R.string.top_news, "-1"),
                new Topic(R.drawable.ic_flag, R.string.nation, "NATION"),
                new Topic(R.drawable.ic_planet, R.string.world, "WORLD"),
                new Topic(R.drawable.ic_business, R.string.business, "BUSINESS"),
                new Topic(R.drawable.ic_cash, R.string.economy, "ECONOMY"),
                new Topic(R.drawable.ic_people, R.string.jobs, "JOBS"),
                new Topic(R.drawable.ic_memory, R.string.technology, "TECHNOLOGY"),
                new Topic(R.drawable.ic_globe, R.string.internet, "INTERNET"),
                new Topic(R.drawable.ic_movies, R.string.entertainment, "ENTERTAINMENT"),
                new Topic(R.drawable.ic_movie, R.string.movies, "MOVIES"),
                new Topic(R.drawable.ic_headset, R.string.music, "MUSIC"),
                new Topic(R.drawable.ic_bicycle, R.string.sports, "SPORTS"),
                new Topic(R.drawable.ic_beaker, R.string.science, "SCIENCE"),
                new Topic(R.drawable.ic_medkit, R.string.health, "HEALTH")});
    }

}
