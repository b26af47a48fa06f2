// Stand-in for com.takisoft.preferencex.PreferenceFragmentCompat under the first commit's renamed name ge.c_2:
// S0 = onCreatePreferencesFix, O0 = addPreferencesFromResource, f0 = onDestroyView.
package ge;

import android.os.Bundle;

import com.takisoft.preferencex.PreferenceFragmentCompat;

public abstract class c_2 extends PreferenceFragmentCompat {
    public abstract void S0(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreatePreferencesFix(Bundle savedInstanceState, String rootKey) {
        S0(savedInstanceState, rootKey);
    }

    public void O0(int preferencesResId) {
        addPreferencesFromResource(preferencesResId);
    }

    public void f0() {
        super.onDestroyView();
    }

    @Override
    public void onDestroyView() {
        f0();
    }
}
