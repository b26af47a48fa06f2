package websettings;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.dradedex.plenary.R;

import androidx.webkit.WebViewFeature;
import app.ui2.ChangeObserver;
import io.reactivex.rxjava3.core.Observable;

public final class WebSettingsFragment extends BaseFragment {
    public f4.f_2 rxPrefs;
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable(0);

    @Override
    public void S0(Bundle bundle, String str) {
        O0(R.xml.web_settings);
        PreferenceGroup preferenceScreen = f0.h;
        Preference preference;
        if (preferenceScreen == null) {
            preference = null;
        } else {
            preference = preferenceScreen.M("web_view_force_dark_mode");
        }
        // the force dark option is only shown where the WebView supports it
        if (!WebViewFeature.isFeatureSupported("FORCE_DARK")) {
            PreferenceGroup preferenceGroup = preference.R;
            if (preferenceGroup != null) {
                preferenceGroup.P(preference);
            }
        }
        io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = this.disposables;
        f4.f_2 rxPreferences = this.rxPrefs;
        Observable openLinksChanges = ((f4.c_2) rxPreferences.b("article_view_open_links", "Integrated browser (Webview)")).e;
        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(compositeDisposable, openLinksChanges.x(new ChangeObserver(preference), io.reactivex.rxjava3.internal.functions.Functions.e, io.reactivex.rxjava3.internal.functions.Functions.c, io.reactivex.rxjava3.internal.functions.Functions.d));
        io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable2 = this.disposables;
        f4.f_2 rxPreferences2 = this.rxPrefs;
        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(compositeDisposable2, ((f4.c_2) rxPreferences2.a("plenary_in_browser_list", Boolean.TRUE)).e.v(1L).x(new ChangeObserver(this), io.reactivex.rxjava3.internal.functions.Functions.e, io.reactivex.rxjava3.internal.functions.Functions.c, io.reactivex.rxjava3.internal.functions.Functions.d));
    }

    @Override
    public void f0() {
        super.f0();
        this.disposables.c();
    }
}
