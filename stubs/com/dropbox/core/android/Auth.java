// Stand-in for com.dropbox.core.android.Auth of dropbox-android-sdk (not served here): hands out the
// token of the last sign-in through the stand-in AuthActivity.
package com.dropbox.core.android;

public final class Auth {
    private Auth() {
    }

    public static String getOAuth2Token() {
        return AuthActivity.result;
    }
}
