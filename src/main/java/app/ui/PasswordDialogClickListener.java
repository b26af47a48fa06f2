/*
 * Validates the password entered in a dialog when its button is clicked. When requirePassword is
 * set, the two entry fields must match first. The password must then be at least eight characters.
 * On success it is passed to the callback and the dialog is dismissed. Otherwise an error is shown
 * on the relevant field and the dialog stays open.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dradedex.plenary.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PasswordDialogClickListener implements View.OnClickListener {
  public PasswordDialogClickListener(
      final boolean requirePassword,
      final Dialog dialogOuter,
      final Activity activity,
      final Function1 callback
  ) {
    this.requirePassword = requirePassword;
    this.dialogOuter = dialogOuter;
    this.this_showPasswordDialogForBackupRestore = activity;
    this.callback = callback;
  }

  @Override
  public final void onClick(View view) {
    final boolean requirePassword = this.requirePassword;
    final Dialog dialogOuter = this.dialogOuter;
    final Activity this_showPasswordDialogForBackupRestore = this.this_showPasswordDialogForBackupRestore;
    final Function1 callback = this.callback;
    Intrinsics.checkNotNullParameter(dialogOuter, "$dialogOuter");
    Intrinsics.checkNotNullParameter(
        this_showPasswordDialogForBackupRestore, "$this_showPasswordDialogForBackupRestore");
    Intrinsics.checkNotNullParameter(callback, "$callback");
    String password = null;
    // The repeat field is only compared when a password is required. Otherwise only the length
    // rule below applies.
    if (requirePassword) {
      Editable passwordText = ((TextInputEditText)dialogOuter.findViewById(R.id.etPassword)).getText();
      String firstEntry = passwordText != null ? passwordText.toString() : null;
      Editable repeatText = ((TextInputEditText)dialogOuter.findViewById(R.id.etRePassword)).getText();
      String repeatedEntry = repeatText != null ? repeatText.toString() : null;
      // The comparison is case-sensitive, and two null texts count as equal. For example,
      // "Secret12" and "secret12" do not match.
      if (!StringsKt.equals(firstEntry, repeatedEntry, false)) {
        final TextInputLayout repeatLayout = (TextInputLayout)dialogOuter.findViewById(R.id.tiRePassword);
        repeatLayout.setError(this_showPasswordDialogForBackupRestore.getString(R.string.password_mismatch_validation));
        // On a mismatch the error goes on the repeat field's layout, and the length is not
        // checked.
        return;
      }
    }

    // The first field is read again, and this is the value that gets validated and handed on.
    final Editable text = ((TextInputEditText)dialogOuter.findViewById(R.id.etPassword)).getText();
    if (text != null) {
      password = text.toString();
    }

    if (password != null) {
      if (password.length() != 0) {
        // Both null and empty text fail these checks. For example, "abc12345" (eight characters)
        // passes, but "abc1234" (seven) does not.
        if (password.length() >= 8) {
          callback.invoke(password);
          // The dialog is dismissed only after the callback has received the password.
          dialogOuter.dismiss();
          return;
        }
      }
    }

    // A short, empty or missing password sets the error on the password field itself, not on its
    // layout.
    final TextInputEditText passwordField = (TextInputEditText)dialogOuter.findViewById(R.id.etPassword);
    passwordField.setError(this_showPasswordDialogForBackupRestore.getString(R.string.valid_password_message));
  }

  public final boolean requirePassword;
  public final Dialog dialogOuter;
  public final Activity this_showPasswordDialogForBackupRestore;
  public final Function1 callback;
}
