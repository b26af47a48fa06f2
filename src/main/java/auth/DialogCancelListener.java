/*
 * Routes a dialog cancel to one of two actions, picked by the constructor used. The fragment form
 * tells the fragment's CredentialsListener that the dialog's url was cancelled. The Function0 form
 * runs the callback.
 */
package auth;

import android.content.DialogInterface;

import kotlinfunctions.Function0;
import kotlinjvm.Intrinsics;

/**
 * Reports a cancelled auth dialog to its listener (kind 0) or runs a callback (kind 1).
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * The first constructor sets 0 and the second sets 1; target holds the fragment or the
     * callback to match.
     */
    public final int kind;
    public final Object target;

    public DialogCancelListener(RssErrorDialogFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public DialogCancelListener(Function0 onCancel) {
        this.kind = 1;
        this.target = onCancel;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0:
                {
                    RssErrorDialogFragment fragment = (RssErrorDialogFragment) target;
                    int noId = RssErrorDialogFragment.NO_ID;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CredentialsListener listener = fragment.listener;
                    // After onDetach the listener is null, so a cancel then is not reported.
                    if (listener != null) {
                        String url = fragment.url;
                        // url is assigned in onCreate; a cancel before that throws.
                        if (url == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("url");
                            throw null;
                        }
                        listener.onCredentialsCancelled(url);
                    }
                    return;
                }
            default:
                {
                    Function0 function0 = (Function0) target;
                    // A null callback makes the cancel a no-op.
                    if (function0 != null) {
                        function0.invoke();
                    }
                    return;
                }
        }
    }
}
