/*
 * Bottom sheet that asks for a username and password for the url passed in its arguments. onAttach
 * requires the host to be a CredentialsListener, onCreate reads the url, onCreateView builds the
 * binding, and onViewCreated shows the url's host in the title and wires the fields and button.
 * Text changes go through CredentialsValidator into an AuthDialogConsumer that enables the done
 * button; a done click goes into a second consumer that submits and dismisses. A cancel is
 * reported through DialogCancelListener. Those helpers read this fragment's listener, url and
 * binding directly.
 */
package auth;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dradedex.plenary.R;

import java.util.concurrent.TimeUnit;

import databinding.FragmentAuthBinding;
import kotlinjvm.Intrinsics;
import okhttp.HttpUrl;
import rxandroid.Schedulers;
import rxbindingview.ViewClicksObservable;
import app.binding2.TextChangeObservable;
import rxcore.Flow;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import rxinternal.ErrorHandlers;
import rxkotlin.Observables;
import rxkotlin.Subscriptions;
import app.util.ViewBindings;

/**
 * Bottom sheet asking for the username and password of a site.
 */
public final class RssErrorDialogFragment extends BaseAuthDialogFragment {
    public static final int NO_ID = 0;

    /**
     * Null until onCreateView assigns it; getBinding throws while it is null.
     */
    public FragmentAuthBinding _binding;

    /**
     * The host activity, set in onAttach and cleared in onDetach; callers check it for null before
     * reporting.
     */
    public CredentialsListener listener;
    /**
     * Required: set from the "url" argument in onCreate and read when submitting, cancelling and
     * building the title.
     */
    public String url;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        // Only a cancel, such as back or a tap outside, reaches this listener; the dismiss after a
        // successful submit does not count as a cancel.
        onCreateDialog.setOnCancelListener(new DialogCancelListener(this));
        return onCreateDialog;
    }

    public final FragmentAuthBinding getBinding() {
        FragmentAuthBinding binding = this._binding;
        if (binding != null) {
            return binding;
        }
        throw new IllegalStateException("trying to access binding before onCreateView or after onDestroyView");
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The check runs before super.onAttach, so a host that is not a listener fails before any
        // injection happens.
        if (context instanceof CredentialsListener) {
            this.listener = (CredentialsListener) context;
            super.onAttach(context);
            return;
        }
        throw new IllegalStateException(Intrinsics.stringPlus("Calling activity must implement ", CredentialsListener.class.getCanonicalName()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the dialog style to 0 and the theme to the keyboard-aware bottom sheet.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2131952085");
        }
        // Style 0 is the normal DialogFragment style; the theme supplies the look.
        setStyle(0, R.style.RoundedBottomSheetDialog_Keyboard);
        // requireArguments throws when no arguments were set, and a missing "url" key fails the
        // null check.
        String obj = requireArguments().getString("url");
        Intrinsics.checkNotNull(obj);
        this.url = obj;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_auth, viewGroup, false);
        // id always holds the view being looked up, so the exception names the first missing one;
        // for example, if btn_done is found but et_password is not, the message names et_password.
        int id = R.id.btn_done;
        MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_done);
        if (btnDone != null) {
            id = R.id.et_password;
            TextInputEditText passwordField = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_password);
            if (passwordField != null) {
                id = R.id.et_username;
                TextInputEditText usernameField = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_username);
                if (usernameField != null) {
                    id = R.id.til_password;
                    TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_password);
                    if (passwordLayout != null) {
                        id = R.id.til_username;
                        TextInputLayout usernameLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_username);
                        if (usernameLayout != null) {
                            id = R.id.tv_title;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                            if (titleText != null) {
                                // The layout's root must be a NestedScrollView, or this cast
                                // fails.
                                NestedScrollView rootLayout = (NestedScrollView) inflate;
                                this._binding = new FragmentAuthBinding(rootLayout, btnDone, passwordField, usernameField, passwordLayout, usernameLayout, titleText);
                                Intrinsics.checkNotNullExpressionValue(rootLayout, "inflate(inflater, contai\u2026 _binding = it\n    }.root");
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onDetach() {
        // Cleared before the super call so submits or cancels after detach skip reporting to the
        // old activity.
        this.listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        HttpUrl httpUrl;
        HttpUrl.Builder httpUrlBuilder;
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) getBinding().titleText;
        Object[] formatArgs = new Object[1];
        String str = this.url;
        if (str != null) {
            String string = "";
            // An unparseable url throws IllegalArgumentException, which is caught so the dialog
            // still opens.
            try {
                httpUrlBuilder = new HttpUrl.Builder();
                httpUrlBuilder.parse$okhttp((HttpUrl) null, str);
                httpUrl = httpUrlBuilder.build();
            } catch (IllegalArgumentException e) {
                httpUrl = null;
            }
            // A failed parse gives an empty host, so the title is formatted with "".
            if (httpUrl == null || (string = httpUrl.host()) == null) {
                string = "";
            }
            formatArgs[0] = string;
            textView.setText(getString(R.string.enter_credentials_for_site, formatArgs));
            TextInputEditText etUsername = (TextInputEditText) getBinding().etUsername;
            Intrinsics.checkNotNullExpressionValue(etUsername, "binding.etUsername");
            // Each field's stream waits for 400 ms without changes before emitting, so the button
            // state updates only after typing pauses.
            io.reactivex.rxjava3.core.Observable<CharSequence> usernameObservable = new TextChangeObservable(etUsername).debounce(400, TimeUnit.MILLISECONDS);
            TextInputEditText etPassword = (TextInputEditText) getBinding().etPassword;
            Intrinsics.checkNotNullExpressionValue(etPassword, "binding.etPassword");
            io.reactivex.rxjava3.core.Observable passwordObservable = new TextChangeObservable(etPassword).debounce(400, TimeUnit.MILLISECONDS);

            CompositeDisposable compositeDisposable = this.disposables;
            Observables observables = Observables.INSTANCE;
            // combineLatest emits once both streams have a value and then on every change of
            // either; results are moved to the main thread before the consumer touches the button,
            // and the subscription joins the inherited disposables.
            Subscriptions.plusAssign(compositeDisposable, Flow.combineLatest(usernameObservable, passwordObservable, new CredentialsValidator<>()).observeOn(Schedulers.mainThread()).subscribe(new AuthDialogConsumer(this, 0), ErrorHandlers.ON_ERROR_MISSING, ErrorHandlers.EMPTY_ACTION, compositeDisposable));
            CompositeDisposable compositeDisposable2 = this.disposables;
            MaterialButton btnDone = (MaterialButton) getBinding().btnDone;
            Intrinsics.checkNotNullExpressionValue(btnDone, "binding.btnDone");
            // throttleFirst lets only the first click in each 400 ms window through, so a double
            // tap submits once.
            Subscriptions.plusAssign(compositeDisposable2, new ViewClicksObservable(btnDone).throttleFirst(400, TimeUnit.MILLISECONDS).observeOn(Schedulers.mainThread()).subscribe(new AuthDialogConsumer(this, 1), ErrorHandlers.ON_ERROR_MISSING, ErrorHandlers.EMPTY_ACTION, compositeDisposable2));
            ((TextInputEditText) getBinding().etUsername).requestFocus();
            return;
        }
        // Reached only when url was never set, which means onCreate did not run first.
        Intrinsics.throwUninitializedPropertyAccessException("url");
        throw null;
    }
}
