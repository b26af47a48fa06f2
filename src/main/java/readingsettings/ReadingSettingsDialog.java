package readingsettings;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradedex.plenary.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.topic.DialogKeyListener;
import editfeed.EditFeedCheckListener;

/**
 * The podcast player's settings sheet, opened from the article preview's and the saved article's player: its
 * switch skips the silent parts ("podcast_skip_silence", which the players read as they start to play);
 * the back key closes it.
 */
public class ReadingSettingsDialog extends reading.ReadingSettingsDialog {
    public final SharedPreferences preferences;

    public ReadingSettingsDialog(Context context, SharedPreferences preferences) {
        super(context);
        this.preferences = preferences;
        SwitchMaterial skipSilence = new SwitchMaterial(context);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.reading_settings_padding);
        skipSilence.setPadding(padding, padding, padding, padding);
        skipSilence.setText(R.string.podcast_skip_silence);
        skipSilence.setChecked(preferences.getBoolean("podcast_skip_silence", false));
        skipSilence.setOnCheckedChangeListener(new EditFeedCheckListener(this));
        setContentView(skipSilence);
        setOnKeyListener(new DialogKeyListener(this));
    }
}
