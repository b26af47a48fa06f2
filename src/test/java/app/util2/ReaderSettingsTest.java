package app.util2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.preference.PreferenceManager;

import com.f2prateek.rx.preferences3.RxSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.reader2.ReaderTheme;
import app.reader2.TextAlignment;
import app.reader2.TextScale;

/** The reader's display settings (theme, text size, alignment) as stored and as they change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReaderSettingsTest {

    @Test
    public void themeFollowsTheChoiceOrTheSystem() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        RxSharedPreferences rx = RxSharedPreferences.create(prefs);

        assertEquals(ReaderTheme.LIGHT, ReaderPrefs.resolveReaderTheme(rx, context));
        prefs.edit().putString(ReaderTheme.KEY, ReaderTheme.SEPIA.name()).apply();
        assertEquals(ReaderTheme.SEPIA, ReaderPrefs.resolveReaderTheme(rx, context));

        // Following the system theme: a night-mode device reads dark.
        prefs.edit().putBoolean(ReaderPrefs.KEY_SYSTEM_THEME, true).apply();
        Configuration night = new Configuration(context.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL;
        Context nightContext = context.createConfigurationContext(night);
        assertEquals(ReaderTheme.DARK, ReaderPrefs.resolveReaderTheme(rx, nightContext));
    }

    @Test
    public void sizeAndAlignmentArriveAsTheyChange() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        RxSharedPreferences rx = RxSharedPreferences.create(prefs);

        io.reactivex.rxjava3.observers.TestObserver<TextScale> scales = ReaderPrefs.readerFontScaleFlow(rx).test();
        io.reactivex.rxjava3.observers.TestObserver<TextAlignment> alignments = ReaderPrefs.readerGravityFlow(rx).test();
        prefs.edit().putString(TextScale.KEY, TextScale.LARGE.name()).apply();
        prefs.edit().putString(TextAlignment.KEY, TextAlignment.JUSTIFIED.name()).apply();
        prefs.edit().putString(TextScale.KEY, "NO_SUCH_SIZE").apply();

        List<TextScale> sizes = scales.values();
        assertEquals(List.of(TextScale.REGULAR, TextScale.LARGE, TextScale.REGULAR), sizes);
        assertEquals(List.of(TextAlignment.START, TextAlignment.JUSTIFIED), alignments.values());
        assertEquals(1.15f, TextScale.LARGE.getScalingFactor(), 0.0001f);
    }
}
