package reading;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.dradedex.plenary.R;

import app.topic.DialogKeyListener;

/**
 * The reading screen's settings dialog: listening settings kept in the app's preferences (skipping the
 * silence of podcasts, read by the players as "podcast_skip_silence"); the back key closes it.
 */
public class ReadingSettingsDialog extends Dialog {
    public static final String KEY_SKIP_SILENCE = "podcast_skip_silence";

    public final SharedPreferences preferences;

    public ReadingSettingsDialog(Context context, SharedPreferences preferences) {
        super(context);
        this.preferences = preferences;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reading_settings);
        CompoundButton skipSilence = findViewById(R.id.switchSkipSilence);
        skipSilence.setChecked(preferences.getBoolean(KEY_SKIP_SILENCE, false));
        skipSilence.setOnCheckedChangeListener((button, isChecked) ->
            preferences.edit().putBoolean(KEY_SKIP_SILENCE, isChecked).apply());
        setOnKeyListener(new DialogKeyListener(this));
    }
}
