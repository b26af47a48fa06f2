package app.reader2;

import android.view.View;

/**
 * The theme and text-alignment buttons of the reader's display settings: each stores its choice in the
 * preferences that the reader observes. {@code kind}: 0 sepia, 4 light, 5 dark theme; 1 start, 2 center,
 * 3 justified alignment.
 */
public final class ReaderSettingsClickListener implements View.OnClickListener {
    public final DisplaySettingsFragment fragment;
    public final int kind;

    public ReaderSettingsClickListener(DisplaySettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                store(ReaderTheme.KEY, ReaderTheme.SEPIA.name());
                break;
            case 1:
                store(TextAlignment.KEY, TextAlignment.START.name());
                break;
            case 2:
                store(TextAlignment.KEY, TextAlignment.CENTER.name());
                break;
            case 3:
                store(TextAlignment.KEY, TextAlignment.JUSTIFIED.name());
                break;
            case 4:
                store(ReaderTheme.KEY, ReaderTheme.LIGHT.name());
                break;
            default:
                store(ReaderTheme.KEY, ReaderTheme.DARK.name());
                break;
        }
    }

    private void store(String key, String value) {
        fragment.prefs.edit().putString(key, value).apply();
    }
}
