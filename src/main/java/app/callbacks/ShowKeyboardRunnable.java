package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

/**
 * Posted when a dialog with a text field shows (a new category, a new tag, a search term): puts the
 * cursor in the dialog's text field and opens the keyboard for it.
 */
public final class ShowKeyboardRunnable implements Runnable {
    /** The dialog's view or its binding. */
    public final Object target;
    public final Activity activity;

    public ShowKeyboardRunnable(Object target, Activity activity) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public void run() {
        View root = target instanceof ViewBinding ? ((ViewBinding) target).getRoot() : (View) target;
        EditText field = firstEditText(root);
        if (field == null) {
            return;
        }
        field.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
