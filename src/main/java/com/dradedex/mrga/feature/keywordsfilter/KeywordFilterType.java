package com.dradedex.mrga.feature.keywordsfilter;

/**
 * Why an article was filtered by keywords: it matched none of the allowed keywords, or one of the blocked ones.
 * Stored as its value in `norrelor.keywordFilterType`.
 */
public enum KeywordFilterType {
    Allowed(0),
    Blocked(1);

    private final int value;

    KeywordFilterType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
