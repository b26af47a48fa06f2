/*
 * Configuration activity for flipper widgets: it keeps all behaviour of its base and only reports
 * WidgetType.FLIPPER.
 */
package com.dradedex.mrga.feature.widget.configuration;

import com.dradedex.mrga.feature.widget.create.WidgetType;

import app.widget.configuration.HiltWidgetFlipperActivity;

public final class WidgetConfigurationFlipperActivity extends HiltWidgetFlipperActivity {
    @Override
    public WidgetType getWidgetType() {
        return WidgetType.FLIPPER;
    }
}
