package com.dradedex.mrga.feature.widget.create;

/** Hilt's injector for {@link WidgetPinReceiver}: the application component implements it. */
public interface WidgetPinReceiverInjector {
    void injectWidgetPinReceiver(WidgetPinReceiver receiver);
}
