package auth;

/**
 * Receives the credentials entered in the auth dialog, or its cancellation.
 */
public interface CredentialsListener {
    /**
     * The url is the fragment's "url" argument unchanged. Username and password are never blank.
     */
    void onCredentialsEntered(String url, String username, String password);
    void onCredentialsCancelled(String url);
}
