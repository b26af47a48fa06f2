package feature.view.widgets;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.preference.PreferenceManager;

import com.dradedex.plenary.R;
import com.google.android.material.snackbar.Snackbar;

import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;

/** Small helpers the screens share: toasts, theme colours, sharing, the system bars, results. */
public final class UiUtils {

    private static final String TAG = "Plenary";

    private UiUtils() {
    }

    public static void showToast(Context context, int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows a message at the bottom of the screen, or as a toast where the screen has no content view yet. */
    public static void showMessage(Activity activity, String message) {
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            Snackbar.make(content, message, Snackbar.LENGTH_LONG).show();
        } else {
            showToast(activity, message);
        }
    }

    /** The colour that the theme of {@code context} gives to the attribute {@code attr}. */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("The theme has no value for attribute " + attr);
        }
        if (value.resourceId != 0 && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    public static int getAttrColor(Context context, int attr) {
        return getThemeColor(context, attr);
    }

    public static int resolveColor(Context context, int attr) {
        return getThemeColor(context, attr);
    }

    public static int getSelectedItemColor(Context context, int attr) {
        return getThemeColor(context, attr);
    }

    /** Offers {@code text} to the apps that can share text, with {@code title} as the subject. */
    public static void share(Activity activity, String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(send, title));
        } catch (ActivityNotFoundException e) {
            showToast(activity, R.string.no_app_found_to_handle_request);
        }
    }

    /** Shares a link with its title; the description is what the link is about. */
    public static void share(Activity activity, String title, String url, String description) {
        share(activity, title, shareText(activity, title, url, description));
    }

    /**
     * The text shared for a link: the link, after its title and before its summary where the share settings
     * ({@code share_include_title}, {@code share_include_summary}) include them.
     */
    private static String shareText(Context context, String title, String url, String summary) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String text = url;
        if (prefs.getBoolean("share_include_title", true) && title != null && !title.isEmpty()) {
            text = title + "\n" + text;
        }
        if (prefs.getBoolean("share_include_summary", false) && summary != null && !summary.isEmpty()) {
            text = text + "\n\n" + HtmlCompat.fromHtml(summary, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
        }
        return text;
    }

    /** Shares an article: its title, link and summary as the share settings say (the image stays in the article). */
    public static void share(Activity activity, String title, String url, String summary, String imageUrl) {
        share(activity, title, url, summary);
    }

    /**
     * Shares a link from any context (a receiver's too: then the chooser opens in a new task, {@code newTask}). The
     * last argument is the Kotlin default-argument mask of the first commit's call: a summary and image left out
     * (null) are not shared.
     */
    public static void share(Context context, String title, String url, String summary, String imageUrl,
                             boolean newTask, int defaultsMask) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, shareText(context, title, url, summary));
        Intent chooser = Intent.createChooser(send, title);
        if (newTask) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            showToast(context, R.string.no_app_found_to_handle_request);
        }
    }

    /** Opens an image in an app that can show it. */
    public static void openImage(Context context, String title, String imageUrl) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(imageUrl));
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(Intent.createChooser(view, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            showToast(context, R.string.no_app_found_to_handle_request);
        }
    }

    /** Whether the app's theme (the "current_theme" key, see ThemeResolver) has a light background. */
    private static boolean isLightTheme(SharedPreferences prefs) {
        int theme = prefs.getInt("current_theme", -1);
        return theme != -1 && (theme & (2 | 8)) != 0;
    }

    /** Hides the status bar, and the navigation bar too unless {@code keepNavigation}. */
    public static void hideSystemUi(Activity activity, SharedPreferences prefs, boolean keepNavigation) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(keepNavigation ? WindowInsetsCompat.Type.statusBars() : WindowInsetsCompat.Type.systemBars());
    }

    /** Shows the system bars again, with dark icons on the light themes. */
    public static void showSystemUi(Activity activity, SharedPreferences prefs) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.show(WindowInsetsCompat.Type.systemBars());
        boolean light = isLightTheme(prefs);
        controller.setAppearanceLightStatusBars(light);
        controller.setAppearanceLightNavigationBars(light);
    }

    /** Full screen: the content is laid out under the system bars, which are hidden. */
    public static void enterFullscreen(Activity activity, SharedPreferences prefs, boolean keepNavigation) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        hideSystemUi(activity, prefs, keepNavigation);
    }

    public static void exitFullscreen(Activity activity, SharedPreferences prefs) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), true);
        showSystemUi(activity, prefs);
    }

    public static void logError(Throwable t) {
        Log.e(TAG, t.getMessage() == null ? t.toString() : t.getMessage(), t);
    }

    /** Throws the failure that a {@code kotlin.Result} value holds (the resume value of a coroutine). */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A {@code kotlin.Result} value that holds the failure {@code exception}. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Object toError(Throwable exception) {
        return createFailure(exception);
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }

    public static <T extends Comparable<?>> int compare(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
