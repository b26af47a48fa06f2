package app.ui.sheet;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;

import app.util2.ReaderPrefs;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The activity every screen of the app stands on: it holds the screen's subscriptions (cleared when the
 * screen goes), the app's default preferences and the stored purchase state.
 */
public class BaseActivity extends AppCompatActivity {

    /** Subscriptions that live as long as the screen; disposed in {@link #onDestroy()}. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** The screen's lifecycle, for helpers that observe it. */
    public final Lifecycle lifecycleRegistry = getLifecycle();

    private SharedPreferences prefs;

    /** The app's default preferences as the DI graph injects them (the screens' field); read through {@link #getPrefs()}. */
    public SharedPreferences preferences;

    /** The app's default preferences (settings, theme, purchase state). */
    /** The app's default preferences (the same as {@link #getPrefs()}). */
    public SharedPreferences getSharedPreferences() {
        return getPrefs();
    }

    public SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = preferences != null ? preferences : PreferenceManager.getDefaultSharedPreferences(this);
        }
        return prefs;
    }

    /** Whether the user has bought the pro version (the stored purchase state). */
    public boolean isPremium() {
        return ReaderPrefs.isProUser(getPrefs());
    }

    public boolean hasPro() {
        return isPremium();
    }

    /** Whether the pro-only parts of a screen are open to the user. */
    public boolean isReady() {
        return isPremium();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /** Marks a screen that hands its results back to the screen that started it. */
    public interface Callbacks {
    }

    /** Marks a screen that switches between tabs of a bottom navigation. */
    public interface OnNavigationListener {
    }
}
