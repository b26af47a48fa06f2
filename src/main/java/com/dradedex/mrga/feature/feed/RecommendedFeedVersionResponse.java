/*
 * Immutable value carrying two version strings and a lifetimeEnabled flag, and Moshi generates its
 * JSON adapter. equals, hashCode and toString each cover all three fields.
 */
package com.dradedex.mrga.feature.feed;


import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonClass;



@JsonClass(generateAdapter = true)
public final class RecommendedFeedVersionResponse {

    public final String version;
    public final String eventsVersion;
    public final boolean lifetimeEnabled;

    public RecommendedFeedVersionResponse(String version, String eventsVersion, boolean lifetimeEnabled) {
        this.version = version;
        this.eventsVersion = eventsVersion;
        this.lifetimeEnabled = lifetimeEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecommendedFeedVersionResponse)) {
            return false;
        }
        RecommendedFeedVersionResponse response = (RecommendedFeedVersionResponse) o;
        if (!Intrinsics.areEqual(version, response.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(eventsVersion, response.eventsVersion)) {
            return false;
        }
        // The boolean is compared last, and only after both strings have matched.
        return lifetimeEnabled == response.lifetimeEnabled;
    }

    @Override
    public int hashCode() {
        // Folds version and then eventsVersion with multiplier 31, then adds 1 when
        // lifetimeEnabled is true and 0 otherwise. With string hashes 5 and 7 this gives (7 + 155)
        // * 31 = 5022, or 5023 when the flag is set. Both strings must be non-null here.
        int start = this.version.hashCode() * 31;
        int withEventsVersion = (eventsVersion.hashCode() + start) * 31;
        int flag = this.lifetimeEnabled ? 1 : 0;
        return withEventsVersion + (flag != 0 ? 1 : flag);
    }

    @Override
    public String toString() {
        return new StringBuilder("RecommendedFeedVersionResponse(version=").append(version)
                .append(", eventsVersion=").append(eventsVersion).append(", lifetimeEnabled=").append(lifetimeEnabled).append(')').toString();
    }

}
