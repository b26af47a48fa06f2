package auth;

import kotlinbase.Unit;
import kotlincoroutines.Continuation;

/**
 * Stores credentials entered for a site.
 */
public interface CredentialRepository {
    Object saveCredentials(String url, String username, String password, Continuation<? super Unit> continuation);
}
