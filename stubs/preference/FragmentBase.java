// Stand-in for androidx.preference.PreferenceFragmentCompat under the first commit's renamed name
// preference.FragmentBase.
package preference;

import androidx.preference.PreferenceFragmentCompat;

public abstract class FragmentBase extends PreferenceFragmentCompat {
}
