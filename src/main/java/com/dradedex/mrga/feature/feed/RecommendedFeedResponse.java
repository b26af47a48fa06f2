/*
 * Immutable wrapper whose single field, feeds, holds one string, and Moshi generates its JSON
 * adapter. equals, hashCode and toString each use only that string.
 */
package com.dradedex.mrga.feature.feed;


import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonClass;

import app.network.AppendUtil;

@JsonClass(generateAdapter = true)
public final class RecommendedFeedResponse {

    public final String feeds;

    public RecommendedFeedResponse(String feeds) {
        this.feeds = feeds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecommendedFeedResponse)) {
            return false;
        }
        RecommendedFeedResponse response = (RecommendedFeedResponse) o;
        if (!Intrinsics.areEqual(feeds, response.feeds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Delegates straight to the string's hash, so feeds must be non-null; the adapter
        // guarantees that for parsed instances.
        return feeds.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("RecommendedFeedResponse(feeds=").append(feeds).append(')').toString();
    }

}
