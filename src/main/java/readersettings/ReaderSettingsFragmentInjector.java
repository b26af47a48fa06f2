package readersettings;

import app.reader2.DisplaySettingsFragment;

/** Injects the reader's display settings sheet. */
public interface ReaderSettingsFragmentInjector {
    void injectFragment(DisplaySettingsFragment fragment);
}
