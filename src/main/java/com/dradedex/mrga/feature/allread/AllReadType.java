/*
 * Enumerates two kinds, TYPE_DEFAULT and TYPE_SINGLE_FEED, as plain constants.
 */
package com.dradedex.mrga.feature.allread;

public enum AllReadType {
    TYPE_DEFAULT,
    TYPE_SINGLE_FEED
}
