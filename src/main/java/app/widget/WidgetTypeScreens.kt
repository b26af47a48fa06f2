package app.widget

import android.app.Activity
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationFlipperActivity
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationGridActivity
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationListActivity
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationStackActivity
import com.dradedex.mrga.feature.widget.create.WidgetType

/** The configuration screen of each kind of widget, which the widget's settings button opens. */
val WidgetType.activityClass: Class<out Activity>
    get() = when (this) {
        WidgetType.LIST -> WidgetConfigurationListActivity::class.java
        WidgetType.GRID -> WidgetConfigurationGridActivity::class.java
        WidgetType.STACK -> WidgetConfigurationStackActivity::class.java
        WidgetType.FLIPPER -> WidgetConfigurationFlipperActivity::class.java
    }
