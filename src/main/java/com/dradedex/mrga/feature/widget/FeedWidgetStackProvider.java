/*
 * Final widget provider adding nothing to StackWidgetProviderBase's inherited behavior.
 */
package com.dradedex.mrga.feature.widget;

import app.widget.StackWidgetProviderBase;

public final class FeedWidgetStackProvider extends StackWidgetProviderBase {}
