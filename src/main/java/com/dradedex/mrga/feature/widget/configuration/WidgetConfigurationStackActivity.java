/*
 * Configuration activity for stack widgets: it keeps all behaviour of its base and only reports
 * WidgetType.STACK.
 */
package com.dradedex.mrga.feature.widget.configuration;

import com.dradedex.mrga.feature.widget.create.WidgetType;

import app.widget.configuration.HiltWidgetStackActivity;

public final class WidgetConfigurationStackActivity extends HiltWidgetStackActivity {
    @Override
    public WidgetType getWidgetType() {
        return WidgetType.STACK;
    }
}
