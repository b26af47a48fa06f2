// Stand-in for Dropbox's OAuth screen (com.dropbox.core.android.AuthActivity of dropbox-android-sdk,
// not served here): when started it "signs in" at once with a local access token, which
// Auth.getOAuth2Token() then returns; the token is good for LocalDropboxRequestor only.
package com.dropbox.core.android;

import android.app.Activity;
import android.os.Bundle;

import java.util.UUID;

public class AuthActivity extends Activity {
    static String appKey;
    static String result;

    /** Remembers the app key that the next sign-in is for (the other parameters are the real SDK's). */
    public static void setAuthParams(String appKey, String desiredUid, String[] alreadyAuthedUids, String sessionId,
                                     String webHost, String apiType, Object tokenAccessType, Object requestConfig,
                                     Object host, String scope) {
        AuthActivity.appKey = appKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        result = "local-" + UUID.randomUUID();
        finish();
    }
}
