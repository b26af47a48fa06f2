/*
 * Key listener that dismisses a dialog when the back key (Android key code 4) arrives, with kind
 * deciding whether other keys are consumed or passed on. Kind 9 is set only by the
 * ReadingSettingsDialog constructor. That kind stores that dialog type in the untyped field, which
 * onKey casts back per kind.
 */
package app.topic;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import reading.ReadingSettingsDialog;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    /**
     * Typed Object because it holds either a Dialog or a ReadingSettingsDialog, depending on kind.
     */
    public final Object dialog;
    public final int kind;

    public DialogKeyListener(Dialog dialog, int kind) {
        this.kind = kind;
        // Every branch stores the same dialog, so kind alone decides behaviour in onKey. A kind
        // outside 0 to 8 passed here reaches onKey's default case, whose cast to
        // ReadingSettingsDialog then fails.
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                this.dialog = dialog;
                break;
            case 6:
            case 7:
            case 8:
                this.dialog = dialog;
                break;
            case 0:
            default:
                this.dialog = dialog;
                break;
        }
    }

    public DialogKeyListener(ReadingSettingsDialog dialog) {
        // Kind 9 pairs the default case in onKey with this dialog type.
        this.kind = 9;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        int kind = this.kind;
        // Returning true tells the dialog the key was handled, so its own back handling does not
        // also run. Returning false lets the dialog process the key normally.
        boolean handled = true;
        boolean result;

        // kinds 0 and 6-8 consume every key; the others only the back key
        switch (kind) {
            case 0:
                Dialog dialog_ = (Dialog) this.dialog;
                if (keyCode == 4) {
                    dialog_.dismiss();
                }

                return true;
            case 1:
                Dialog dialog1 = (Dialog) this.dialog;
                // Kinds 1 to 5 and 9 share this shape. They dismiss and consume on back, and
                // otherwise return false so typing and other keys reach the dialog.
                if (keyCode == 4) {
                    dialog1.dismiss();
                } else {
                    handled = false;
                    result = handled;
                    return result;
                }

                return true;

            case 2:
                Dialog dialog2 = (Dialog) this.dialog;
                if (keyCode == 4) {
                    dialog2.dismiss();
                } else {
                    handled = false;
                    result = handled;
                    return result;
                }

                return true;

            case 3:
                Dialog dialog3 = (Dialog) this.dialog;
                if (keyCode == 4) {
                    dialog3.dismiss();
                } else {
                    handled = false;
                    result = handled;
                    return result;
                }

                return true;

            case 4:
                Dialog dialog4 = (Dialog) this.dialog;
                if (keyCode == 4) {
                    dialog4.dismiss();
                } else {
                    handled = false;
                    result = handled;
                    return result;
                }

                return true;

            case 5:
                Dialog dialog5 = (Dialog) this.dialog;
                if (keyCode == 4) {
                    dialog5.dismiss();
                } else {
                    handled = false;
                    result = handled;
                    return result;
                }

                return true;

            case 6:
                Dialog dialog6 = (Dialog) this.dialog;
                if (keyCode == 4) {
                    dialog6.dismiss();
                }

                return true;
            case 7:
                Dialog dialog7 = (Dialog) this.dialog;
                if (keyCode == 4) {
                    dialog7.dismiss();
                }

                return true;
            case 8:
                Dialog dialog8 = (Dialog) this.dialog;
                if (keyCode == 4) {
                    dialog8.dismiss();
                }

                return true;

            default:
                // Reached for kind 9 and for any kind not listed above. The cast fails unless the
                // field holds a ReadingSettingsDialog.
                ReadingSettingsDialog settingsDialog = (ReadingSettingsDialog) this.dialog;
                if (keyCode == 4) {
                    settingsDialog.dismiss();
                } else {
                    handled = false;
                    result = handled;
                    return result;
                }

                return true;

        }

    }
}
