package auth;

/**
 * Supplies the Authorization header value for a host, or null when there is none.
 */
public interface AuthHeaderSource {
    /**
     * Receives only the host, despite the parameter name. Null leaves the request's headers
     * untouched.
     */
    String authorizationFor(String url);
}
