package core;

/**
 * The outcome of loading a feed's info or of an import: either its value or a {@link FeedInfoError} holding
 * the exception that stopped it.
 */
public final class FeedInfoState<T> {
    public final Object value;

    public FeedInfoState(Object value) {
        this.value = value;
    }

    /** The exception held by a failed state's value, or null when the value is no error. */
    public static Throwable errorOf(Object value) {
        return value instanceof FeedInfoError ? ((FeedInfoError) value).exception : null;
    }

    public static final class FeedInfoError {
        public final Throwable exception;

        public FeedInfoError(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "FeedInfoError(" + exception + ')';
        }
    }
}
