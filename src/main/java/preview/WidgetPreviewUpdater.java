package preview;

import app.widget.configuration.WidgetPreviewFragment;
import feature.webview.hooks.EventConsumer;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Redraws the widget preview of the configuration screen with the settings just chosen (theme colours,
 * opacity, images, summaries), as WidgetPreviewFragment names it; the drawing itself is EventConsumer's
 * preview case.
 */
public final class WidgetPreviewUpdater implements Consumer<Object> {
    private final EventConsumer preview;

    public WidgetPreviewUpdater(WidgetPreviewFragment fragment) {
        this.preview = new EventConsumer(fragment);
    }

    @Override
    public void accept(Object prefs) throws Throwable {
        preview.accept(prefs);
    }
}
