/*
 * Configuration activity for grid widgets: it keeps all behaviour of its base and only reports
 * WidgetType.GRID.
 */
package com.dradedex.mrga.feature.widget.configuration;

import com.dradedex.mrga.feature.widget.create.WidgetType;

import app.widget.configuration.HiltWidgetGridActivity;

public final class WidgetConfigurationGridActivity extends HiltWidgetGridActivity {
    @Override
    public WidgetType getWidgetType() {
        return WidgetType.GRID;
    }
}
