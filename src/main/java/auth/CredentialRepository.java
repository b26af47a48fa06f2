package auth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stores credentials entered for a site.
 */
public interface CredentialRepository {
    /**
     * Kotlin suspend form: the result arrives through the continuation, and the return value may
     * be the suspension marker.
     */
    Object saveCredentials(String url, String username, String password, Continuation<? super Unit> continuation);
}
