/*
 * Builds the notification settings screen from notif_settings and links its switches to stored
 * preferences. The quick-actions switch gets DispatchCallback as its change listener. The
 * pref_has_pro value streams into ConsumerDispatcher together with that switch, and the
 * quick-actions value streams into ChangeObserver together with the media switch. rxPreferences
 * must be set before onCreatePreferences runs, and both subscriptions live in disposables until
 * onDestroyView.
 */
package notifications;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.dradedex.plenary.R;

import app.assistant.ConsumerDispatcher;
import app.settings.tts.BaseSettingsFragment;
import app.callbacks.DispatchCallback;
import app.ui2.ChangeObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Observable;
import com.f2prateek.rx.preferences3.RxSharedPreferences;
import runtime.Intrinsics;
import subscriptions.Subscriptions;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class NotificationSettingsFragment extends BaseSettingsFragment {
  public RxSharedPreferences rxPreferences;

  @Override public void onCreatePreferences(
      final Bundle savedInstanceState,
      final String rootKey
  ) {
    addPreferencesFromResource(R.xml.notif_settings);

    final Preference quickActionsFound = findPreference(KEY_QUICK_ACTIONS);
    // This throws if the XML has no preference with this key, and the cast below requires it to be
    // a SwitchPreferenceCompat.
    Intrinsics.checkNotNull(quickActionsFound);
    final SwitchPreferenceCompat quickActionsPref = (SwitchPreferenceCompat) quickActionsFound;

    quickActionsPref.setOnPreferenceChangeListener(new DispatchCallback(this));

    Subscriptions.add(disposables,
        rxPreferences
            .getBoolean("pref_has_pro", Boolean.FALSE)
            .asObservable()
            .subscribe(new ConsumerDispatcher(this, quickActionsPref), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));

    final Preference mediaFound = findPreference(KEY_MEDIA);
    Intrinsics.checkNotNull(mediaFound);
    final SwitchPreferenceCompat mediaPref = (SwitchPreferenceCompat) mediaFound;

    Subscriptions.add(disposables,
        rxPreferences
            .getBoolean(KEY_QUICK_ACTIONS, Boolean.FALSE)
            .asObservable()
            .subscribe(
                new ChangeObserver(mediaPref),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    // clear disposes the subscriptions but keeps the container usable, so a recreated view can add
    // new ones.
    disposables.clear();
  }

  public static final int DEFAULT_FLAG = 0;
  private static final String KEY_QUICK_ACTIONS = "notif_quick_actions";
  private static final String KEY_MEDIA = "notif_download_media";

  public final CompositeDisposable disposables = new CompositeDisposable();
}
