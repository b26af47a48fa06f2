/*
 * Final widget provider adding nothing to FlipperWidgetProviderBase's inherited behavior.
 */
package com.dradedex.mrga.feature.widget;

import app.widget.FlipperWidgetProviderBase;

public final class FeedWidgetFlipperProvider extends FlipperWidgetProviderBase {}
