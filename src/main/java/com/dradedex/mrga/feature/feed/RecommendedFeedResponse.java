package com.dradedex.mrga.feature.feed;

import android.support.v4.media.StringBuilders;

import checks.Checks;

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
        if (!Checks.areEqual(feeds, response.feeds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return feeds.hashCode();
    }

    @Override
    public String toString() {
        return AppendUtil.appendAndClose(StringBuilders.of("RecommendedFeedResponse(feeds="), feeds, ')');
    }

}
