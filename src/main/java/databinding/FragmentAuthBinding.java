package databinding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Views of {@code fragment_auth} (the user name and password that a protected feed asks for). */
public final class FragmentAuthBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final MaterialButton btnDone;
    public final TextInputEditText etPassword;
    public final TextInputEditText etUsername;
    public final TextInputLayout tilPassword;
    public final TextInputLayout tilUsername;
    public final TextView titleText;

    public FragmentAuthBinding(NestedScrollView rootView, MaterialButton btnDone, TextInputEditText etPassword,
            TextInputEditText etUsername, TextInputLayout tilPassword, TextInputLayout tilUsername, TextView titleText) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.tilPassword = tilPassword;
        this.tilUsername = tilUsername;
        this.titleText = titleText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
