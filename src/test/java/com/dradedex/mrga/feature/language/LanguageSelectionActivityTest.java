package com.dradedex.mrga.feature.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocaleManager;
import android.os.Looper;
import android.os.LocaleList;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.language.LanguageItem;
import app.locale.LocaleUtils;

/** The language screen as the Profile tab opens it: a tapped language, saved, becomes the app's locale. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private static RecyclerView.ViewHolder row(LanguageSelectionActivity activity, int position) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rv_languages);
        long end = System.currentTimeMillis() + 10_000;
        while (list.findViewHolderForAdapterPosition(position) == null) {
            assertFalse("no language rows", System.currentTimeMillis() > end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return list.findViewHolderForAdapterPosition(position);
    }

    private static LocaleList locales() {
        return RuntimeEnvironment.getApplication().getSystemService(LocaleManager.class).getApplicationLocales();
    }

    @Test
    public void aTappedLanguageIsSavedAndApplied() throws Exception {
        // Saving without a tap keeps the system language (the stored default is checked).
        LanguageSelectionActivity first = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        row(first, 0);
        first.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
        assertTrue(locales().isEmpty());

        LanguageSelectionActivity activity = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        row(activity, 3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LanguageItem picked = activity.selectedLanguage();
        assertFalse(LocaleUtils.SYSTEM_DEFAULT.equals(picked.code));
        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked.code, PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(LocaleUtils.KEY_CURRENT_LANGUAGE, null));
        assertEquals(picked.code, locales().toLanguageTags());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
