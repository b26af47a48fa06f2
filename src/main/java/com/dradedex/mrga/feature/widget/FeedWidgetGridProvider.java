/*
 * Final widget provider adding nothing to GridWidgetProviderBase's inherited behavior.
 */
package com.dradedex.mrga.feature.widget;

import app.widget.GridWidgetProviderBase;

public final class FeedWidgetGridProvider extends GridWidgetProviderBase {}
