package com.dradedex.mrga.feature.assistant.localnews.countrysources;

import java.util.Objects;

/** A local news source of a country (an entry of assets/country_sources.json). */
public final class CountrySource {
    public final int countryId;
    public final String sourceName;
    public final String sourceImageUrl;
    /** The page that lists the source's feeds; empty where the source has none. */
    public final String rssInfoUrl;
    public final String primaryFeedUrl;
    public final String sourceDomain;

    // The names the feed search reads (its list, SearchFeedsAdapter, and its filter, QueryFilter).
    public final String name;
    /** The source's own feed; empty where the source has none. */
    public final String url;
    public final String domain;
    public final String iconUrl;
    /** The line under the source's name: its site. */
    public final String description;
    /** The sources carry no language or region of their own; the search matches none. */
    public final String locale;
    /** The source's identity in the lists (the feed search's diffing): its country and its site. */
    public final String id;

    public CountrySource(int countryId, String sourceName, String sourceImageUrl, String rssInfoUrl,
                         String primaryFeedUrl, String sourceDomain) {
        this.countryId = countryId;
        this.sourceName = sourceName;
        this.sourceImageUrl = sourceImageUrl;
        this.rssInfoUrl = rssInfoUrl;
        this.primaryFeedUrl = primaryFeedUrl;
        this.sourceDomain = sourceDomain;
        this.name = sourceName;
        this.url = primaryFeedUrl;
        this.domain = sourceDomain;
        this.iconUrl = sourceImageUrl;
        this.description = sourceDomain;
        this.locale = "";
        this.id = countryId + "/" + sourceDomain;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CountrySource)) return false;
        CountrySource that = (CountrySource) o;
        return countryId == that.countryId && Objects.equals(sourceName, that.sourceName)
                && Objects.equals(sourceImageUrl, that.sourceImageUrl) && Objects.equals(rssInfoUrl, that.rssInfoUrl)
                && Objects.equals(primaryFeedUrl, that.primaryFeedUrl) && Objects.equals(sourceDomain, that.sourceDomain);
    }

    @Override
    public int hashCode() {
        return Objects.hash(countryId, sourceName, sourceImageUrl, rssInfoUrl, primaryFeedUrl, sourceDomain);
    }

    @Override
    public String toString() {
        return "CountrySource(countryId=" + countryId + ", sourceName=" + sourceName + ", sourceDomain=" + sourceDomain + ')';
    }

    // The names the feed search's list (SearchFeedsAdapter) reads.

    /** Shown where the source has no feed of its own: the page that lists its feeds. */
    public String getFallbackUrl() {
        return rssInfoUrl;
    }

    /** Whether the source can be subscribed to directly (it has a feed), rather than browsed. */
    public boolean isSubscribed() {
        return primaryFeedUrl != null && !primaryFeedUrl.isEmpty();
    }
}
