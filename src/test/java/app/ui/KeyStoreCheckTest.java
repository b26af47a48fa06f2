package app.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's key-store check stays in force: a build not signed with the release certificate closes the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyStoreCheckTest {

    @Test
    public void aScreenOfAnUnknownSignatureCloses() {
        WidgetSignal.signature = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ActivityExtensionsKt.finishIfInvalidKeyStore(activity);

        assertTrue(activity.isFinishing());
    }
}
