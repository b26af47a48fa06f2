package app.widget.configuration;

/**
 * The configuration screen of a home-screen widget, as the Hilt bases, {@link WidgetSaveAction} and
 * {@link PremiumStarter} name it. Its body is {@link FeedFragment} (the abstract screen under a misleading
 * name); each widget type's screen states its {@link com.dradedex.mrga.feature.widget.create.WidgetType}.
 */
public abstract class WidgetConfigurationActivity extends FeedFragment {
}
