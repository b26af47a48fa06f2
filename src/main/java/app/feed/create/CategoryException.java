/*
 * Checked exception that stores its message in a public field of its own.
 */
package app.feed.create;

public final class CategoryException extends Exception {
    public final String message;

    public CategoryException(String message) {
        this.message = message;
    }
}
