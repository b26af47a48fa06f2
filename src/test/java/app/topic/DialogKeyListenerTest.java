package app.topic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The key handling of the app's small dialogs (the new-category dialog is kind 6): the back key closes
 * the dialog; the category and tag dialogs keep every other key, the others let it through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogKeyListenerTest {
    private Dialog shownDialog() {
        Dialog dialog = new Dialog(Robolectric.setupActivity(Activity.class));
        dialog.show();
        return dialog;
    }

    @Test
    public void backClosesAndOtherKeysAreKeptOrPassedByKind() {
        Dialog category = shownDialog();
        DialogKeyListener categoryKeys = new DialogKeyListener(category, 6);
        assertTrue(categoryKeys.onKey(category, KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(category.isShowing());
        assertTrue(categoryKeys.onKey(category, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(category.isShowing());

        Dialog backup = shownDialog();
        DialogKeyListener backupKeys = new DialogKeyListener(backup, 1);
        assertFalse(backupKeys.onKey(backup, KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(backup.isShowing());
    }
}
