/*
 * Configuration activity for list widgets: it keeps all behaviour of its base and only reports
 * WidgetType.LIST.
 */
package com.dradedex.mrga.feature.widget.configuration;

import com.dradedex.mrga.feature.widget.create.WidgetType;

import app.widget.configuration.HiltWidgetListActivity;

public final class WidgetConfigurationListActivity extends HiltWidgetListActivity {
    @Override
    public WidgetType getWidgetType() {
        return WidgetType.LIST;
    }
}
