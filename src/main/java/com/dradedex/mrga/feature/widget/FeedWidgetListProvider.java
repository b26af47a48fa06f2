/*
 * Final widget provider adding nothing to ListWidgetProviderBase's inherited behavior.
 */
package com.dradedex.mrga.feature.widget;

import app.widget.ListWidgetProviderBase;

public final class FeedWidgetListProvider extends ListWidgetProviderBase {}
