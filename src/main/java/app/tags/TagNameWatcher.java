package app.tags;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.button.MaterialButton;
import com.dradedex.plenary.R;

/** The add-tag dialog's name field: its save button is enabled while the name is not blank. */
public final class TagNameWatcher implements TextWatcher {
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
        ((MaterialButton) dialog.findViewById(R.id.btnSaveTag)).setEnabled(text != null && text.toString().trim().length() > 0);
    }
}
