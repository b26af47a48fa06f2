package app.topic;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.DialogEnterSearchTermBinding;

/**
 * The Google News search-term dialog's text watcher: the Done button is enabled only while the term holds more than
 * blanks (the search URL is built from the trimmed term, see {@link ConfirmClickListener}).
 */
public final class SearchTermWatcher implements TextWatcher {
    public final DialogEnterSearchTermBinding binding;

    public SearchTermWatcher(DialogEnterSearchTermBinding binding) {
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        binding.btnDone.setEnabled(s != null && s.toString().trim().length() > 0);
    }
}
