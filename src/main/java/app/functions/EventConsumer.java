package app.functions;

/**
 * The consumer kind of the R8-merged UiCallbackConsumer: an RxJava consumer of any value, as the custom-tab receiver
 * hands it to CallbackObserver and the saved list subscribes with it.
 */
public interface EventConsumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
