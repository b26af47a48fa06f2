/*
 * Holds static helpers used across the app, chiefly for reading article display preferences.
 * createArticleSettings takes a one-time FeedItemViewPrefs snapshot from RxSharedPreferences.
 * bindPreferences subscribes to the same keys and pushes each change to both FeedItems adapters
 * through PrefsUpdater instances. getExternalDomains supplies the custom-domains preference to
 * both paths with one key and default. decrypt uses rethrow so that checked crypto exceptions
 * leave unchanged.
 */
package app.util5;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;
import android.util.TypedValue;

import com.dradedex.plenary.R;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import collections.CollectionsKt;
import compat.ContextCompat;
import components.ComponentProvider;
import contexts.Contexts;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import disposable.Disposable;
import disposable.RunnableDisposable;
import app.feed.holder.FeedItemViewPrefs;
import app.feed.holder.FeedItems;
import app.feed.holder.PrefsUpdater;
import functions.ErrorHandlers;
import okhttp3.HttpUrl;
import mappers.Functions;
import observable.Observable;
import operators.ValueOperator;
import com.f2prateek.rx.preferences3.Preference;
import preferences.RealPreference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;
import preferences.SetConverters;
import app.settings.SettingsFragment;
import kotlin.text.Charsets;
import text.StringExtensions;

public final class ArticleHelpers {

    /**
     * Throws IllegalStateException naming the class when the value is null, so requireSet(null,
     * String.class) fails with "java.lang.String must be set". A non-null value passes with no
     * effect.
     */
    public static <T> void requireSet(T theObject, Class<T> clazz) {
        if (theObject == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    /**
     * Expects Base64 without line wraps of a 16-byte IV followed by AES-CBC cipher text with PKCS5
     * padding, and returns the plaintext decoded as UTF-8. For example, 48 decoded bytes split
     * into a 16-byte IV and 32 bytes, or two cipher blocks.
     */
    public static final String decrypt(String string) {
        try {
            // Empty input returns "" without decoding or touching the cipher. A null string throws
            // NullPointerException here, which the catch passes on.
            if (string.length() == 0) {
                return "";
            }

            Charset charset = Charsets.UTF_8;
            // The key is the UTF-8 bytes of this fixed literal, so its byte length sets the AES
            // key size, and any change must keep a length AES accepts.
            byte[] keyArray = "REPLACE_WITH_32_BYTE_AES_KEY_000".getBytes(charset);
            SecretKeySpec key = new SecretKeySpec(keyArray, "AES");

            // The first 16 bytes hold the IV, the rest is the cipher text
            byte[] full = Base64.decode(string, Base64.NO_WRAP);
            // Decoded input shorter than 16 bytes makes copyOfRange throw
            // IllegalArgumentException, because the start then exceeds the end. The order of the
            // two copies doesn't matter.
            byte[] text = Arrays.copyOfRange(full, 16, full.length);
            byte[] iv = Arrays.copyOfRange(full, 0, 16);

            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);

            // doFinal strips the padding; corrupted text or a wrong key usually fails here with
            // BadPaddingException.
            byte[] result = cipher.doFinal(text);

            return new String(result, charset);
        } catch (Throwable localThrowable) {
            // Every failure leaves as its original exception type, checked crypto exceptions
            // included, rather than wrapped.
            throw rethrow(localThrowable);
        }
    }

    public static Disposable createEmptyDisposable() {
        // Disposing it only runs an empty runnable.
        return new RunnableDisposable(ErrorHandlers.EMPTY_RUNNABLE);
    }

    /** An empty disposable (Disposable.empty()), as the main-thread check hands it to the observer before the error. */
    public static Disposable createEmptyAction() {
        return createEmptyDisposable();
    }

    public static final Set<String> getExternalDomainSet(RxSharedPreferences rxPreferences) {
        // Reads the currently stored set, or the default domain names when nothing is stored. The
        // cast relies on SetConverters producing a Set of strings.
        Object externalDomains = ((RealPreference) getExternalDomains(rxPreferences)).get();
        return (Set) externalDomains;
    }

    public static final Preference<Set<String>> getExternalDomains(RxSharedPreferences rxPreferences) {
        // The default is the key set of SettingsFragment.DOMAIN_NAMES, used while "custom_domains"
        // holds no stored value.
        Set defaultDomains = SettingsFragment.DOMAIN_NAMES.keySet();
        Objects.requireNonNull(rxPreferences);
        Objects.requireNonNull(defaultDomains, "defaultValue == null");
        return new RealPreference<>(rxPreferences.preferences, "custom_domains", defaultDomains,
                SetConverters.INSTANCE, rxPreferences.keyChanges);
    }

    public static final FeedItemViewPrefs createArticleSettings(RxSharedPreferences rxPreferences) {
        // Each value is read once at call time, and later changes reach the adapters only through
        // bindPreferences. Defaults are image, content and actions shown, no pro, empty type
        // strings and font size "1".
        Boolean showImage = (Boolean) ((com.f2prateek.rx.preferences3.Preference) rxPreferences.getBoolean("article_show_image", true)).get();
        Boolean showContent = (Boolean) ((com.f2prateek.rx.preferences3.Preference) rxPreferences.getBoolean("article_show_content", true)).get();

        Boolean showActions = (Boolean) ((com.f2prateek.rx.preferences3.Preference) rxPreferences.getBoolean("article_show_actions", true)).get();

        Boolean hasPro = (Boolean) ((com.f2prateek.rx.preferences3.Preference) rxPreferences.getBoolean("pref_has_pro", false)).get();

        Set<String> externalDomains = getExternalDomainSet(rxPreferences);

        String articleImageType = (String) ((com.f2prateek.rx.preferences3.Preference) rxPreferences.getString("article_view_image_type", "")).get();
        String articleViewType = (String) ((com.f2prateek.rx.preferences3.Preference) rxPreferences.getString("article_view_type", "")).get();

        // Font size is stored as a string. The default "1" parses to 1.0, while a non-numeric
        // stored value throws NumberFormatException out of this method.
        double fontSize = Double.parseDouble(
                (String) ((com.f2prateek.rx.preferences3.Preference) rxPreferences.getString("article_view_font_size", "1")).get());

        // The constructor is positional and its order differs from the read order above. Four of
        // the arguments are Booleans, so reordering them still compiles but silently swaps
        // settings.
        return new FeedItemViewPrefs(articleViewType, showActions,
                externalDomains, hasPro,
                showImage,
                showContent, articleImageType, fontSize);
    }

    /**
     * Returns the Hilt component of the application behind any context, going through
     * getApplicationContext so activity or service contexts work too. An application that isn't a
     * GeneratedComponentManager gets an IllegalArgumentException naming its class.
     */
    public static Object entryPoint(Context context) {
        Application application = Contexts.getApplication(context.getApplicationContext());
        if (application instanceof dagger.hilt.internal.GeneratedComponentManager) {
            return ((dagger.hilt.internal.GeneratedComponentManager) application).generatedComponent();
        }

        throw new IllegalArgumentException(String.format(
                "Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s",
                application.getClass()
        ));
    }

    public static final int getAccentColor(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // resolveRefs is true so an attribute that points at another resource yields its final
        // value in data.
        boolean found = theme.resolveAttribute(android.R.attr.colorAccent, typedValue, true);
        int accentColor;

        if (found) {
            accentColor = typedValue.data;
        } else {
            // Themes that don't define colorAccent fall back to the app's own colorAccent color
            // resource.
            accentColor = ContextCompat.getColor(context, R.color.colorAccent);
        }

        return accentColor;
    }

    public static final boolean isImageUrl(HttpUrl httpUrl) {
        // Only the last path segment is tested, and OkHttp keeps the query out of path segments,
        // so ".../a.png?w=100" counts. A trailing slash leaves an empty last segment and yields
        // false.
        String lastPathSegment = CollectionsKt.last(httpUrl.pathSegments());

        return StringExtensions.endsWith(lastPathSegment, ".png", false, 2) ||
                StringExtensions.endsWith(lastPathSegment, ".jpg", false, 2) ||
                StringExtensions.endsWith(lastPathSegment, ".jpeg", false, 2) ||
                StringExtensions.endsWith(lastPathSegment, ".gif", false, 2);
    }

    /**
     * The index given to each PrefsUpdater picks which setting it updates: 0 view type, 1 actions,
     * 2 content, 3 image type, 4 font size, 5 pro, 6 external domains, 7 show image. Keys and
     * indices must stay paired. Every subscription goes into the caller's container, and disposing
     * that container stops all updates.
     */
    public static final void bindPreferences(RxSharedPreferences rxPreferences,
                                             CompositeDisposable disposables,
                                             FeedItems firstAdapter,
                                             FeedItems secondAdapter) {

        disposables.add(
                ((com.f2prateek.rx.preferences3.Preference) rxPreferences.getString("article_view_type", ""))
                        .observable
                        .subscribe(new PrefsUpdater(firstAdapter, secondAdapter, 0),
                                ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.EMPTY_ACTION,
                                ErrorHandlers.EMPTY_CONSUMER));

        disposables.add(((com.f2prateek.rx.preferences3.Preference) rxPreferences.getBoolean("article_show_actions", true))
                .observable
                .subscribe(new PrefsUpdater(firstAdapter, secondAdapter, 1),
                        ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.EMPTY_ACTION,
                        ErrorHandlers.EMPTY_CONSUMER));

        disposables.add(((com.f2prateek.rx.preferences3.Preference) rxPreferences.getBoolean("article_show_content", true))
                .observable
                .subscribe(new PrefsUpdater(firstAdapter, secondAdapter, 2),
                        ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.EMPTY_ACTION,
                        ErrorHandlers.EMPTY_CONSUMER));

        disposables.add(((com.f2prateek.rx.preferences3.Preference) rxPreferences.getString("article_view_image_type", ""))
                .observable
                .subscribe(new PrefsUpdater(firstAdapter, secondAdapter, 3),
                        ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.EMPTY_ACTION,
                        ErrorHandlers.EMPTY_CONSUMER));

        Observable fontSizeObservable =
                ((com.f2prateek.rx.preferences3.Preference) rxPreferences.getString("article_view_font_size", "1")).observable;
        Objects.requireNonNull(fontSizeObservable);
        disposables.add(new ValueOperator<>(fontSizeObservable, Functions.INSTANCE)
                .subscribe(new PrefsUpdater(firstAdapter, secondAdapter, 4),
                        ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.EMPTY_ACTION,
                        ErrorHandlers.EMPTY_CONSUMER));

        disposables.add(((com.f2prateek.rx.preferences3.Preference) rxPreferences.getBoolean("pref_has_pro", false))
                .observable
                .subscribe(new PrefsUpdater(firstAdapter, secondAdapter, 5),
                        ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.EMPTY_ACTION,
                        ErrorHandlers.EMPTY_CONSUMER));

        // Uses the same key and default as createArticleSettings, so the snapshot and the live
        // updates agree on the domain set.
        Observable externalDomainsObservable = ((RealPreference) getExternalDomains(rxPreferences)).observable;
        disposables.add(externalDomainsObservable
                .v(1L)
                .subscribe(new PrefsUpdater(firstAdapter, secondAdapter, 6),
                        ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.EMPTY_ACTION,
                        ErrorHandlers.EMPTY_CONSUMER));

        disposables.add(((com.f2prateek.rx.preferences3.Preference) rxPreferences.getBoolean("article_show_image", true))
                .observable
                .subscribe(new PrefsUpdater(firstAdapter, secondAdapter, 7),
                        ErrorHandlers.ERROR_CONSUMER, ErrorHandlers.EMPTY_ACTION,
                        ErrorHandlers.EMPTY_CONSUMER));
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no checked exception needs
        // declaring, and the erased cast checks nothing at runtime. The original throwable
        // propagates unchanged, and the declared return is never reached; that return type is what
        // lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    /** The application's component, which the widget providers and receivers inject themselves from. */
    public static Object getEntryPoint(Context context) {
        return entryPoint(context);
    }
}
