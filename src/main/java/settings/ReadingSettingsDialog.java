package settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The article preview player's name for the reading settings sheet, {@link readingsettings.ReadingSettingsDialog}. */
public class ReadingSettingsDialog extends readingsettings.ReadingSettingsDialog {
    public ReadingSettingsDialog(Context context, SharedPreferences preferences) {
        super(context, preferences);
    }
}
