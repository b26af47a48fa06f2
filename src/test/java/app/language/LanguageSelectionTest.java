package app.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import android.app.LocaleManager;
import android.os.LocaleList;
import org.robolectric.RuntimeEnvironment;

import com.dradedex.mrga.feature.language.LanguageSelectionViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.locale.LocaleUtils;

/** The language list marks the stored choice, and the choice becomes the app's locale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LanguageSelectionTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("language_test", Context.MODE_PRIVATE);

    private List<LanguageItem> languages(LanguageSelectionViewModel viewModel) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (viewModel.state.getValue() instanceof LanguageSelectionViewModel.LanguageSelectionState.Content) {
                return ((LanguageSelectionViewModel.LanguageSelectionState.Content) viewModel.state.getValue()).languages;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no language list");
    }

    private static LocaleList locales() {
        return RuntimeEnvironment.getApplication().getSystemService(LocaleManager.class).getApplicationLocales();
    }

    private static List<String> selected(List<LanguageItem> items) {
        List<String> codes = new ArrayList<>();
        for (LanguageItem item : items) if (item.selected) codes.add(item.code);
        return codes;
    }

    @Test
    public void theListMarksTheStoredLanguageAndTheChoiceBecomesTheAppLocale() throws Exception {
        // Before any choice, the system language is the one marked.
        assertEquals(List.of(LocaleUtils.SYSTEM_DEFAULT), selected(languages(new LanguageSelectionViewModel(prefs))));

        prefs.edit().putString(LocaleUtils.KEY_CURRENT_LANGUAGE, "fr").commit();
        List<LanguageItem> items = languages(new LanguageSelectionViewModel(prefs));
        assertEquals(List.of("fr"), selected(items));
        assertTrue(items.size() > 10);

        LocaleUtils.applySelectedLanguage(RuntimeEnvironment.getApplication(), prefs);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fr", locales().toLanguageTags());

        prefs.edit().putString(LocaleUtils.KEY_CURRENT_LANGUAGE, LocaleUtils.SYSTEM_DEFAULT).commit();
        LocaleUtils.applySelectedLanguage(RuntimeEnvironment.getApplication(), prefs);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(locales().isEmpty());
    }
}
