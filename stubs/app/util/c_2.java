// Stand-in for androidx.webkit.WebViewFeature under the first commit's renamed name app.util.c_2:
// c = isFeatureSupported.
package app.util;

import androidx.webkit.WebViewFeature;

public final class c_2 {
    private c_2() {
    }

    public static boolean c(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }
}
