package feature.preview.support;

import io.reactivex.functions.Consumer;

/**
 * Consumer that ignores errors from an event stream.
 */
public final class ErrorLogConsumer implements Consumer<Object> {
    /**
     * Ignores the error.
     */
    public static final ErrorLogConsumer FIRST_LOGGER = new ErrorLogConsumer(0);

    /**
     * Ignores the error.
     */
    public static final ErrorLogConsumer SECOND_LOGGER = new ErrorLogConsumer(1);

    /**
     * Ignores the error.
     */
    public static final ErrorLogConsumer THIRD_LOGGER = new ErrorLogConsumer(2);
    public final int selector;
    public ErrorLogConsumer(int selector) {
        this.selector = selector;
    }
    /**
     * Every selector returns without acting, so the three loggers behave the same; the selector
     * only tells them apart.
     */
    @Override public void accept(Object object) {
        switch(selector) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            default: {
            }
        }
    }
}
