/*
 * When a dialog is cancelled, stores whether the checkbox is ticked under the preference key
 * custom_domains_edu, then runs the afterExternal callback. The preferences, callback and checkbox
 * are captured at construction and used unchanged on every cancel.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.google.android.material.checkbox.MaterialCheckBox;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DismissEduListener implements DialogInterface.OnCancelListener {
  public DismissEduListener(
      final SharedPreferences prefs,
      final Function0 afterExternal,
      final MaterialCheckBox dontShowCheckBox
  ) {
    this.prefs = prefs;
    this.afterExternal = afterExternal;
    this.dontShowCheckBox = dontShowCheckBox;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    final SharedPreferences prefs = this.prefs;
    final Function0 afterExternal = this.afterExternal;
    CheckBox dontShowCheckBox = this.dontShowCheckBox;
    // If any captured value is null, these checks throw NullPointerException before any preference
    // is written or the callback runs.
    Intrinsics.checkNotNullParameter(prefs, "$prefs");
    Intrinsics.checkNotNullParameter(afterExternal, "$afterExternal");
    Intrinsics.checkNotNullParameter(dontShowCheckBox, "$dontShowCheckBox");
    SharedPreferences.Editor editor = prefs.edit();
    Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
    // A ticked box stores true and an unticked one stores false, so each cancel overwrites the
    // earlier choice.
    editor.putBoolean("custom_domains_edu", dontShowCheckBox.isChecked());
    // apply updates the in-memory preferences at once and writes to disk in the background, so the
    // callback below already reads the new value.
    editor.apply();
    afterExternal.invoke();
  }

  public final SharedPreferences prefs;
  public final Function0 afterExternal;
  public final MaterialCheckBox dontShowCheckBox;
}
