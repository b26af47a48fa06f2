package com.dradedex.mrga.feature.keywordsfilter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.dradedex.mrga.AppProcess;
import com.dradedex.plenary.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/** Keywords are added (once each) and removed as chips, and saving hands the list back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class KeywordsFilterActivityTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    @Test
    public void editedKeywordsAreReturnedOnSave() {
        Intent intent = new Intent().putExtra("type", KeywordFilterType.Blocked.name())
                .putStringArrayListExtra("current_keywords", new ArrayList<>(Arrays.asList("spam")));
        ActivityController<KeywordsFilterActivity> controller = Robolectric.buildActivity(KeywordsFilterActivity.class, intent);
        controller.get().setTheme(R.style.DarkAppTheme_CyanA400);
        KeywordsFilterActivity activity = controller.setup().get();
        ChipGroup chips = activity.findViewById(R.id.flKeywords);
        TextInputEditText input = activity.findViewById(R.id.tieKeyword);

        input.setText("  crypto ");
        activity.findViewById(R.id.btnAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        input.setText("spam");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(2, chips.getChildCount());
        assertEquals("spam", String.valueOf(input.getText()));

        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        activity.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Arrays.asList("crypto"), shadow.getResultIntent().getStringArrayListExtra("current_keywords"));
        assertEquals(activity.getString(R.string.blocked_keywords),
                String.valueOf(((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle()));
    }
}
