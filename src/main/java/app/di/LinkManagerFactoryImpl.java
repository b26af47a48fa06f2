package app.di;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.preference.PreferenceManager;

import com.dradedex.mrga.feature.webview.CustomTabActionReceiver;
import com.dradedex.mrga.feature.webview.WebViewActivity;
import com.dradedex.plenary.R;

import data.WidgetConfigurationStore;
import links.LinkManagerFactory;

/**
 * The link opener that the DI graph gives each screen (as {@link ActivityFragmentFactory}): a link opens in the in-app browser, a custom tab or
 * the external browser, as the "article_view_open_links" setting says.
 */
public class LinkManagerFactoryImpl implements LinkManagerFactory {

    public LinkManager create(Context context, String url) {
        return new LinkManager(context, url);
    }

    public static final class LinkManager {
        public final Context context;
        public final String url;

        LinkManager(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public LinkManager(WidgetConfigurationStore store, String url, Activity activity) {
            this(activity, url);
        }

        public Intent buildIntent(String title) {
            return buildOpenIntent(title);
        }

        /** The intent that opens the link the way the user chose. */
        public Intent buildOpenIntent(String title) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String openWith = prefs.getString("article_view_open_links", "Integrated browser (Webview)");
            if ("Integrated browser (Webview)".equals(openWith)) {
                return new Intent(context, WebViewActivity.class).putExtra(WebViewActivity.EXTRA_LINK, url).putExtra("title", title);
            }
            if ("Chrome custom tab".equals(openWith)) {
                // the custom tab's menu offers the actions that CustomTabActionReceiver handles
                Intent intent = new CustomTabsIntent.Builder()
                        .addMenuItem(context.getString(R.string.share_article), customTabAction("custom_tab_share"))
                        .addMenuItem(context.getString(R.string.reader_mode), customTabAction("custom_tab_reader_mode"))
                        .addMenuItem(context.getString(R.string.subscribe), customTabAction("custom_tab_feed"))
                        .addMenuItem(context.getString(R.string.save), customTabAction("custom_tab_save"))
                        .build().intent;
                return intent.setData(Uri.parse(url));
            }
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }

        private PendingIntent customTabAction(String action) {
            Intent intent = new Intent(context, CustomTabActionReceiver.class).setAction(action).putExtra("link", url)
                    .setData(Uri.parse(url)); // each tab's actions carry their own link
            return PendingIntent.getBroadcast(context, CustomTabActionReceiver.REQUEST_CODE, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        /** R8's names for the intent that opens the link with this title ({@link #buildOpenIntent}). */
        public Intent y(String title) {
            return buildOpenIntent(title);
        }

        public Intent z(String title) {
            return buildOpenIntent(title);
        }

        /** The intent that opens an article's link. */
        public Intent buildArticleIntent(String title) {
            return buildOpenIntent(title);
        }

        public Intent toIntent(String title) {
            return buildOpenIntent(title);
        }

        /** The intent that opens the link with this title, the way the user chose. */
        public Intent getIntentFor(String title) {
            return buildOpenIntent(title);
        }

        /** The intent that opens the link: in the external browser if {@code external}, else the way the user chose. */
        public Intent getIntent(boolean external) {
            return external ? new Intent(Intent.ACTION_VIEW, Uri.parse(url)) : buildOpenIntent(null);
        }

        /** The intent that opens the link with this title (the name the preview's comment button calls). */
        public Intent createIntent(String title) {
            return buildOpenIntent(title);
        }

        /**
         * The intent that opens the link the other way: in the external browser, whatever the setting says (the
         * preview's "open in browser"; the title is not needed there).
         */
        public Intent createAlternateIntent(String title) {
            return getIntent(true);
        }

        /** {@link #getIntent(boolean)} under the name the web view's lambdas call. */
        public Intent h(boolean external) {
            return getIntent(external);
        }
    }
}
