package app.auth;

import android.content.SharedPreferences;

import java.util.Locale;

import auth.AuthHeaderSource;
import auth.CredentialRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import okhttp3.Credentials;

/**
 * Basic-auth credentials of protected feeds, kept per domain in the "basic_auth" preferences.
 * A request to the domain or any of its subdomains carries them (AuthInterceptor); other hosts never do.
 */
public final class AuthStorage implements AuthHeaderSource, CredentialRepository {
    public final SharedPreferences preferences;

    public AuthStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Stores the credentials for a domain (the caller passes the URL's registrable domain). */
    @Override
    public Object saveCredentials(String url, String username, String password, Continuation<? super Unit> continuation) {
        preferences.edit().putString(url.toLowerCase(Locale.ROOT), Credentials.basic(username, password)).apply();
        return Unit.INSTANCE;
    }

    /** The Authorization header for a host: the credentials of the host itself or of its nearest parent domain. */
    @Override
    public String authorizationFor(String url) {
        String domain = url.toLowerCase(Locale.ROOT);
        while (true) {
            String header = preferences.getString(domain, null);
            if (header != null) {
                return header;
            }
            int dot = domain.indexOf('.');
            if (dot < 0) {
                return null;
            }
            domain = domain.substring(dot + 1);
        }
    }

    /** Stores the credentials for a domain (the create-feed screen's name for {@link #saveCredentials}). */
    public void register(String domain, String username, String password) {
        preferences.edit().putString(domain.toLowerCase(Locale.ROOT), Credentials.basic(username, password)).apply();
    }
}
