package feature.preview.support;

import android.widget.TextView;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumers that ignore errors from an event stream or set a view's text again.
 */
public final class ErrorOrTextConsumer implements Consumer<Object> {
    /**
     * Ignores the error.
     */
    public static final ErrorOrTextConsumer THROWABLE_LOGGER = new ErrorOrTextConsumer(0);

    /**
     * Sets the text of this view to its current text.
     */
    public static final ErrorOrTextConsumer TEXT_RESETTER = new ErrorOrTextConsumer(1);

    /**
     * Ignores the error.
     */
    public static final ErrorOrTextConsumer THROWABLE_LOGGER_2 = new ErrorOrTextConsumer(2);

    /**
     * Ignores the error.
     */
    public static final ErrorOrTextConsumer THROWABLE_LOGGER_3 = new ErrorOrTextConsumer(3);
    public final int selector;
    public ErrorOrTextConsumer(int selector) {
        this.selector = selector;
    }
    /**
     * Only selector 1 acts. Selectors 0, 2, 3 and any other value ignore the argument.
     */
    @Override public void accept(Object object) {
        switch(selector) {
            case 0: {
                return;
            }
            case 1: {
                // Selector 1 expects a TextView; any other argument throws ClassCastException.
                TextView textView = (TextView) object;
                // Re-applies the current text so the view processes it again.
                textView.setText(textView.getText());
                return;
            }
            case 2: {
                return;
            }
            default: {
            }
        }
    }

}
