/*
 * Immutable pair of a region's display name and the value used in queries. Moshi reads and writes
 * it through the generated LangRegionJsonAdapter, and lists key each item by its display name.
 * Equality and hashing both use both fields.
 */
package com.dradedex.mrga.feature.assistant.googlenews.lang;


import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonClass;

import app.ui.sheet.Keyed;

import app.network.AppendUtil;

@JsonClass(generateAdapter = true)
public final class LangRegion implements Keyed {
    public final String displayName;
    public final String queryValue;

    public LangRegion(String displayName, String queryValue) {
        this.displayName = displayName;
        this.queryValue = queryValue;
    }

    @Override
    public Object key() {
        // Keyed by displayName alone, so two entries with the same name but different query values
        // share a key.
        return displayName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LangRegion)) {
            return false;
        }
        LangRegion region = (LangRegion) o;
        if (!Intrinsics.areEqual(displayName, region.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(queryValue, region.queryValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a displayName hash of 2 and a queryValue hash of 5 give 2*31+5 = 67. This
        // agrees with equals because both methods use both fields.
        int i = displayName.hashCode() * 31;
        return queryValue.hashCode() + i;
    }

    @Override
    public String toString() {
        return AppendUtil.appendAll(new StringBuilder("LangRegion(displayName=").append(displayName).append(", queryValue="), queryValue, ')');
    }
}
