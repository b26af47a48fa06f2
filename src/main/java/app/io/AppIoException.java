/*
 * Final IOException subclass that carries only a message, with no cause.
 */
package app.io;

import java.io.IOException;

public final class AppIoException extends IOException {

    public AppIoException(String message) {
        super(message);
    }
}
