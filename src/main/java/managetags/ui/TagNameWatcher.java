package managetags.ui;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dradedex.plenary.R;

/** The name field of the new-tag dialog: its "save" button is enabled while a name (not only blanks) is typed. */
public class TagNameWatcher implements TextWatcher {
    public final Dialog dialog;

    public TagNameWatcher(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        View save = dialog.findViewById(R.id.btnSaveTag);
        if (save != null) {
            save.setEnabled(text != null && text.toString().trim().length() > 0);
        }
    }
}
