package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** The views of {@code dialog_enter_search_term} (the Google News assistant's search-term dialog). */
public final class DialogEnterSearchTermBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final MaterialButton btnDone;
    public final ConstraintLayout dialogView;
    public final AppCompatEditText etSearchTerm;
    public final TextView tvDesc;

    public DialogEnterSearchTermBinding(RelativeLayout rootView, MaterialButton btnDone, ConstraintLayout dialogView,
                                        AppCompatEditText etSearchTerm, TextView tvDesc) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.dialogView = dialogView;
        this.etSearchTerm = etSearchTerm;
        this.tvDesc = tvDesc;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
