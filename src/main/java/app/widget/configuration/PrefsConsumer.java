package app.widget.configuration;

public interface PrefsConsumer {
    void accept(WidgetSettingsFragment widgetSettingsFragment);
}
