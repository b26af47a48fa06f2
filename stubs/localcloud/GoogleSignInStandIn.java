// Stand-in for Google Sign-In (the account picker and consent screens of Play services): stores a
// signed-in account where GoogleSignIn.getLastSignedInAccount() finds it, so that the Drive agent
// connects (its requests then go to LocalDriveTransport).
package localcloud;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;

public final class GoogleSignInStandIn {
    private GoogleSignInStandIn() {
    }

    public static GoogleSignInAccount signIn(Context context, String email) {
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account(email, "com.google"));
        // as the sign-in screen does: through the store that getLastSignedInAccount() reads and keeps in memory
        // (play-services-auth 20.7.0's SignInStore, obfuscated zbn), so it is seen even after an earlier lookup
        zbn.zbc(context).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        return account;
    }

    public static void signOut(Context context) {
        zbn.zbc(context).zbd();
    }
}
