package reading;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The reading settings sheet as the small dialogs' key listener knows it; the sheet itself, with its
 * podcast switch, is {@link readingsettings.ReadingSettingsDialog}.
 */
public class ReadingSettingsDialog extends BottomSheetDialog {
    public ReadingSettingsDialog(Context context) {
        super(context);
    }
}
