package app.dispatch;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.dradedex.plenary.R;

import app.addurl.AddUrlDialogFragment;

/**
 * Posted when a dialog with a text field shows (a new domain, the add-URL dialog): puts the cursor in the
 * field and opens the keyboard for it.
 */
public final class ShowKeyboardRunnable implements Runnable {
    /** The field, or the add-URL dialog whose URL field it is. */
    public final Object target;

    public ShowKeyboardRunnable(AppCompatEditText editText) {
        this.target = editText;
    }

    public ShowKeyboardRunnable(AddUrlDialogFragment fragment) {
        this.target = fragment;
    }

    @Override
    public void run() {
        View field;
        if (target instanceof AddUrlDialogFragment) {
            View root = ((AddUrlDialogFragment) target).getView();
            field = root == null ? null : root.findViewById(R.id.etUrl);
        } else {
            field = (View) target;
        }
        if (field == null) {
            return;
        }
        field.requestFocus();
        InputMethodManager imm = (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
