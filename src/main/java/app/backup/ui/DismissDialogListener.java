package app.backup.ui;

import android.content.DialogInterface;

/**
 * Dismisses the dialog; the type tells which screen the listener belongs to.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
  /**
   * Shared instances holding no state; INSTANCE refers to this same object.
   */
  public static final DismissDialogListener DISMISS_BACKUPS = new DismissDialogListener(0);
  public static final DismissDialogListener DISMISS_CATEGORIES = new DismissDialogListener(1);
  /** The plain "no" button of the backup screen's confirmations: closes the dialog. */
  public static final DismissDialogListener INSTANCE = DISMISS_BACKUPS;
  public final int type;

  public DismissDialogListener(int type) {
    this.type = type;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Every type only dismisses the dialog, and which is ignored, so one listener serves any
    // button.
    switch (type) {
      case 0:
        {
          dialog.dismiss();
          return;
        }
      default:
        {
          dialog.dismiss();
          return;
        }
    }
  }
}
