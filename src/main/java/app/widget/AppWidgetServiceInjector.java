/*
 * Contract that the service component is cast to, letting AppWidgetServiceBase inject
 * AppWidgetService.
 */
package app.widget;

import com.dradedex.mrga.feature.widget.AppWidgetService;

public interface AppWidgetServiceInjector {
  void injectService(AppWidgetService appWidgetService);
}
