/*
 * Turns the auth dialog's two Rx event streams into UI actions, with RssErrorDialogFragment
 * subscribing one instance per stream. The validity flag from CredentialsValidator enables or
 * disables the done button. A done click re-reads both fields and sends the credentials and the
 * fragment's url to its listener. Blank input leaves the dialog open; otherwise the dialog is
 * dismissed.
 */
package auth;

import android.text.Editable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlinjvm.Intrinsics;
import kotlintext.StringExtensions;
import rxfunctions.Consumer;

/**
 * Handles the auth dialog's events: kind 0 toggles the done button, any other kind submits the credentials.
 */
public final class AuthDialogConsumer implements Consumer {
    /**
     * Set once by the constructor; the fragment subscribes kind 0 to the validity stream and kind
     * 1 to the click stream.
     */
    public final int kind;
    public final RssErrorDialogFragment fragment;

    public AuthDialogConsumer(RssErrorDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            // Here value must be the Boolean from CredentialsValidator, or the cast fails.
            case 0:
                {
                    int noId = RssErrorDialogFragment.NO_ID;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ((MaterialButton) fragment.getBinding().btnDone).setEnabled(((Boolean) value).booleanValue());
                    return;
                }
            default:
                {
                    int noId = RssErrorDialogFragment.NO_ID;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The fields are read directly rather than through the debounced streams, so
                    // the text typed just before the click is what gets submitted.
                    Editable username = ((TextInputEditText) fragment.getBinding().etUsername).getText();
                    Editable password = ((TextInputEditText) fragment.getBinding().etPassword).getText();
                    // A null or blank field, for example a username of only spaces, returns early
                    // without dismissing.
                    if ((username == null || StringExtensions.isBlank(username)) || (password == null || StringExtensions.isBlank(password))) return;
                    CredentialsListener listener = fragment.listener;
                    if (listener != null) {
                        String url = fragment.url;
                        // The url is set in onCreate; reaching here without it throws.
                        if (url == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("url");
                            throw null;
                        }
                        listener.onCredentialsEntered(url, username.toString(), password.toString());
                    }

                    // Dismissal happens even when no listener is attached, so the entered
                    // credentials are then dropped.
                    fragment.dismiss();
                    return;
                }
        }
    }
}
