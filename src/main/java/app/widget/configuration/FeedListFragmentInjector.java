/*
 * Injection entry point that supplies the dependencies of a WidgetPreviewFragment.
 */
package app.widget.configuration;

public interface FeedListFragmentInjector {
    void inject(WidgetPreviewFragment widgetPreviewFragment);
}
