/*
 * Wraps the opening of a link as a no-argument Kotlin function. When invoked, it asks the
 * activity's link manager factory for a manager bound to the stored URL. It then starts the intent
 * that the manager returns.
 */
package feature.webview.hooks;

import androidx.fragment.app.k0_2;

import app.di.ActivityFragmentFactory;

import com.dradedex.mrga.feature.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import links.LinkManagerFactory;

public final class OpenLinkFunction extends Lambda implements Function0 {
        public final WebViewActivity activity;
        public final String linkUrl;

        public OpenLinkFunction(WebViewActivity activity, String linkUrl) {
            // Arity 0 matches Function0.
            super(0);
            this.activity = activity;
            this.linkUrl = linkUrl;
        }

        @Override
        public Object invoke() {
            WebViewActivity webViewActivity = activity;
            LinkManagerFactory factory = webViewActivity.linkManagerFactory;
            // A null factory means injection has not run yet; this throws
            // UninitializedPropertyAccessException and goes no further.
            if (factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("linkManagerFactory");
                throw null;
            }
            app.di.LinkManagerFactoryImpl.LinkManager fragment = ((ActivityFragmentFactory) factory).createFragment(webViewActivity, linkUrl);
            activity.startActivity(fragment.h(true));
            // Returns Unit because Kotlin callers of a Function0 expect a result object.
            return Unit.INSTANCE;
        }
    }
