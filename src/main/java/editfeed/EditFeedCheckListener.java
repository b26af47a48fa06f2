/*
 * Reacts to a switch being toggled, doing one of two jobs chosen at construction by kind. For the
 * edit-feed screen, turning the switch on stashes the typed name, description and podcast choice
 * in the activity, then overwrites those fields with the fetched FeedResult. Turning it off writes
 * the stashed values back. For the reading-settings dialog it only stores the new switch state as
 * a preference.
 */
package editfeed;

import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.dradedex.mrga.feature.editfeed.EditFeedActivity;
import com.dradedex.mrga.store.entities.SourceType;

import app.feed.create.FeedResult;
import core.FeedInfoState;
import readingsettings.ReadingSettingsDialog;

public final class EditFeedCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 for the edit-feed activity and 1 for the reading-settings dialog; this decides how target
     * is cast in onCheckedChanged.
     */
    public final int kind;
    public final Object target;

    public EditFeedCheckListener(EditFeedActivity editFeedActivity) {
        this.kind = 0;
        this.target = editFeedActivity;
    }

    public EditFeedCheckListener(ReadingSettingsDialog readingSettingsDialog) {
        this.kind = 1;
        this.target = readingSettingsDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        if (kind == 0) {
            EditFeedActivity editFeedActivity = (EditFeedActivity) this.target;
            if (isChecked) {
                FeedInfoState feedInfoState = editFeedActivity.getFeedInfoViewModel().feedInfo.getValue();
                // When the fetched info is an error there is nothing to copy, so the fields and
                // the stash are left untouched.
                if (!(feedInfoState.value instanceof FeedInfoState.FeedInfoError)) {
                    // Remember the user's input so it can be restored when the switch is turned off
                    editFeedActivity.savedName = String.valueOf(editFeedActivity.getBinding().etName.getText());
                    editFeedActivity.savedDescription = String.valueOf(editFeedActivity.getBinding().etDescription.getText());
                    editFeedActivity.savedSourceType = editFeedActivity.getBinding().switchPodcast.isChecked() ? SourceType.Podcast : SourceType.Blog;
                    EditText editText = editFeedActivity.getBinding().etName;
                    Object nameInfo = feedInfoState.value;
                    hd.a_2.r(nameInfo);
                    // Each of the three reads casts value to FeedResult, which holds because the
                    // error case was excluded above.
                    editText.setText(((FeedResult) nameInfo).name);
                    EditText editText2 = editFeedActivity.getBinding().etDescription;
                    Object descriptionInfo = feedInfoState.value;
                    hd.a_2.r(descriptionInfo);
                    editText2.setText(((FeedResult) descriptionInfo).description);
                    SwitchCompat switchCompat = editFeedActivity.getBinding().switchPodcast;
                    Object typeInfo = feedInfoState.value;
                    hd.a_2.r(typeInfo);
                    switchCompat.setChecked(((FeedResult) typeInfo).feedType == SourceType.Podcast);
                    return;
                }
                return;
            }
            // Switch turned off: restore what was stashed on the last switch-on; the podcast
            // switch goes on only if the stashed type was Podcast.
            editFeedActivity.getBinding().etName.setText(editFeedActivity.savedName);
            editFeedActivity.getBinding().etDescription.setText(editFeedActivity.savedDescription);
            editFeedActivity.getBinding().switchPodcast.setChecked(editFeedActivity.savedSourceType == SourceType.Podcast);
        } else {
            ReadingSettingsDialog readingSettingsDialog = (ReadingSettingsDialog) this.target;
            // apply() writes the preference asynchronously, so the listener returns without
            // waiting for the disk.
            readingSettingsDialog.preferences.edit().putBoolean("podcast_skip_silence", isChecked).apply();
        }
    }
}
