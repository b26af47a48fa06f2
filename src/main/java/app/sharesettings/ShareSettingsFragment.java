/*
 * Preference fragment, injected through its Hilt base, that builds its screen from the
 * share_settings XML resource.
 */
package app.sharesettings;

import android.os.Bundle;

import com.dradedex.plenary.R;

public final class ShareSettingsFragment extends HiltFragmentBase {
  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    addPreferencesFromResource(R.xml.share_settings);
  }
}
