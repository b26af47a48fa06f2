// Stand-in for Google Sign-In (the account picker and consent screens of Play services): stores a
// signed-in account, as Play services does after a sign-in with the Drive agent's options, where
// GoogleSignIn.getLastSignedInAccount() and the agent's silentSignIn() find it, and answers the sign-in
// screen with that account, so that the Drive agent connects (its requests then go to LocalDriveTransport).
package localcloud;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;

import java.util.HashSet;

public final class GoogleSignInStandIn {
    private GoogleSignInStandIn() {
    }

    public static GoogleSignInAccount signIn(Context context, String email) {
        // the Drive agent's own sign-in options (its e-mail and the drive.file scope), granted for an hour: what a
        // silentSignIn() with those options then finds
        GoogleSignInOptions options = app.backup.DriveRemoteBackupRestoreAgent.INSTANCE.getGoogleSignInOptions();
        // (GoogleSignInAccount.zaa is play-services-base 18.0.1's obfuscated factory: id, id token, e-mail, display,
        // given and family names, photo, expiry in seconds, obfuscated id, granted scopes)
        GoogleSignInAccount account = GoogleSignInAccount.zaa(null, null, email, null, null, null, null,
                System.currentTimeMillis() / 1000 + 3600, email, new HashSet<>(options.getScopes()));
        // as the sign-in screen does: through the store that getLastSignedInAccount() reads and keeps in memory
        // (play-services-auth 20.7.0's SignInStore, obfuscated zbn), so it is seen even after an earlier lookup
        zbn.zbc(context).zbe(options, account);
        return account;
    }

    /**
     * What Google's sign-in screen (Play services' SignInHubActivity) returns when the user picks the account of
     * {@code email}: the account, signed in as above, under the extra that Auth.GoogleSignInApi.getSignInResultFromIntent
     * reads.
     */
    public static Intent signInResult(Context context, String email) {
        return new Intent().putExtra("googleSignInAccount", signIn(context, email));
    }

    public static void signOut(Context context) {
        zbn.zbc(context).zbd();
    }
}
