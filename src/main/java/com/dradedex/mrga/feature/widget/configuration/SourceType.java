/*
 * Two kinds of source a widget can take its articles from.
 */
package com.dradedex.mrga.feature.widget.configuration;

public enum SourceType {
    Category,
    Feed
}
