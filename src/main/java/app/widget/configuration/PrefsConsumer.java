package app.widget.configuration;

/**
 * Implementers supply only accept; the default inject forwards to it unchanged.
 */
public interface PrefsConsumer {
    void accept(WidgetSettingsFragment widgetSettingsFragment);

    /** Injects the widget settings fragment (the Hilt base's name for {@link #accept}). */
    default void inject(WidgetSettingsFragment widgetSettingsFragment) {
        accept(widgetSettingsFragment);
    }
}
