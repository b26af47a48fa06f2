/*
 * Immutable value for one recommended feed entry: an integer category id plus description, domain,
 * icon, url and name strings. equals, hashCode and toString each cover all six fields in
 * declaration order. The Moshi annotation asks for a generated adapter that maps it to and from
 * JSON.
 */
package com.dradedex.mrga.feature.feed;


import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonClass;


import app.network.AppendUtil;

@JsonClass(generateAdapter = true)
public final class RecommendedFeed {

    public final int categoryId;
    public final String description;
    public final String domain;
    public final String icon;
    public final String url;
    public final String name;

    /**
     * Stores the arguments as given, with no null checks; parsed instances still get non-null
     * strings because the adapter rejects absent or null values before calling this.
     */
    public RecommendedFeed(int categoryId, String description, String domain, String icon, String url, String name) {
        this.categoryId = categoryId;
        this.description = description;
        this.domain = domain;
        this.icon = icon;
        this.url = url;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecommendedFeed)) {
            return false;
        }
        RecommendedFeed feed = (RecommendedFeed) o;
        if (categoryId != feed.categoryId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so equals itself tolerates null string
        // fields.
        if (!Intrinsics.areEqual(description, feed.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(domain, feed.domain)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon, feed.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, feed.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, feed.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds all six fields in order with multiplier 31, and int overflow wraps silently; for
        // example categoryId 2 starts at 62, then each string hash is added and the sum multiplied
        // by 31. Every string is dereferenced here, so all of them must be non-null.
        int start = this.categoryId * 31;
        int withDescription = (description.hashCode() + start) * 31;
        int withDomain = (domain.hashCode() + withDescription) * 31;
        int withIcon = (icon.hashCode() + withDomain) * 31;
        int withUrl = (url.hashCode() + withIcon) * 31;
        return name.hashCode() + withUrl;
    }

    @Override
    public String toString() {
        // Produces text such as RecommendedFeed(categoryId=2, description=..., name=...), with the
        // name and the closing parenthesis handed to AppendUtil.appendAll along with the builder.
        return AppendUtil.appendAll(new StringBuilder("RecommendedFeed(categoryId=").append(categoryId)
                .append(", description=").append(description).append(", domain=").append(domain)
                .append(", icon=").append(icon).append(", url=").append(url).append(", name="), name, ')');
    }

}
