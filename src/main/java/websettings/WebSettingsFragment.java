/*
 * Builds the web settings screen from R.xml.web_settings and ties two stored preferences to it
 * through ChangeObserver instances. The force dark entry is removed from its parent group when the
 * check fails. Changes of article_view_open_links feed an observer of that entry, and changes of
 * plenary_in_browser_list feed an observer of the fragment. Both subscriptions are added to
 * disposables, which f0 passes to c() after the superclass step.
 */
package websettings;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.dradedex.plenary.R;

import app.util.c_2;
import app.ui2.ChangeObserver;
import ve.l_2;

public final class WebSettingsFragment extends BaseFragment {
    public f4.f_2 rxPrefs;
    public final ye.b_2 disposables = new ye.b_2(0);

    @Override
    public void S0(Bundle bundle, String str) {
        O0(R.xml.web_settings);
        PreferenceGroup preferenceScreen = getPreferenceScreen();
        Preference preference;
        if (preferenceScreen == null) {
            preference = null;
        } else {
            preference = preferenceScreen.findPreference("web_view_force_dark_mode");
        }
        // the force dark option is only shown where the WebView supports it
        if (!c_2.c("FORCE_DARK")) {
            PreferenceGroup preferenceGroup = preference.getParent();
            if (preferenceGroup != null) {
                preferenceGroup.removePreference(preference);
            }
        }
        ye.b_2 compositeDisposable = this.disposables;
        f4.f_2 rxPreferences = this.rxPrefs;
        l_2 openLinksChanges = ((f4.c_2) rxPreferences.b("article_view_open_links", "Integrated browser (Webview)")).e;
        sf.a_2.g(compositeDisposable, openLinksChanges.x(new ChangeObserver(preference), cf.a_2.e, cf.a_2.c, cf.a_2.d));
        ye.b_2 compositeDisposable2 = this.disposables;
        f4.f_2 rxPreferences2 = this.rxPrefs;
        // Unlike the first subscription, this one goes through v(1L) before subscribing, and its
        // observer wraps the fragment rather than a preference.
        sf.a_2.g(compositeDisposable2, ((f4.c_2) rxPreferences2.a("plenary_in_browser_list", Boolean.TRUE)).e.v(1L).x(new ChangeObserver(this), cf.a_2.e, cf.a_2.c, cf.a_2.d));
    }

    @Override
    public void f0() {
        super.f0();
        this.disposables.c();
    }
}
