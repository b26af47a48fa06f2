package app.opml;

/**
 * Thrown when an invalid Opml is detected.
 */
public final class InvalidOpmlException extends RuntimeException {
    /**
     * The message must be non-null, because OpmlImportObserver shows it to the user and rejects
     * null.
     */
    public InvalidOpmlException(String message) {
        super(message);
    }
}
