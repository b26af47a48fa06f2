package app.domains;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * The custom-domain dialog's text watcher: the Save button is enabled only while a domain name has been typed
 * (more than blanks).
 */
public final class ButtonTextWatcher implements TextWatcher {
    public final Button button;

    public ButtonTextWatcher(Button button) {
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        button.setEnabled(s != null && s.toString().trim().length() > 0);
    }
}
