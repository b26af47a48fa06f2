/*
 * IllegalStateException subtype carrying only a message, thrown by ApkValidationCoroutine.
 */
package app.ui;

public final class InvalidApkException extends IllegalStateException {
    public InvalidApkException(String message) {
        super(message);
    }
}
