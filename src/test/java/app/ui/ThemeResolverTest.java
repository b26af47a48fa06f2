package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import com.dradedex.plenary.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The theme an activity gets: base theme, AMOLED black and accent packed into one key, and back to a style. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThemeResolverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void packedKeyResolvesToTheStyleOfBaseThemeAndAccent() {
        int pink = ThemeResolver.accentColorToIndex(context, context.getColor(R.color.pink_a200));
        int light = ThemeResolver.getStyleFlags(1, false, pink);
        assertEquals(R.style.LightAppTheme_PinkA200, ThemeResolver.getThemeResource(light, false));
        assertEquals(R.style.LightAppTheme_PinkA200_Draggable, ThemeResolver.getThemeResource(light, true));

        int indigo = ThemeResolver.accentColorToIndex(context, context.getColor(R.color.indigo_a400));
        assertEquals(R.style.DarkAppTheme_IndigoA400, ThemeResolver.getThemeResource(ThemeResolver.getStyleFlags(2, false, indigo), false));
        // the AMOLED switch turns the dark theme black, and leaves the light ones alone
        assertEquals(R.style.BlackAppTheme_IndigoA400, ThemeResolver.getThemeResource(ThemeResolver.getStyleFlags(2, true, indigo), false));
        assertEquals(R.style.SepiaAppTheme_IndigoA400, ThemeResolver.getThemeResource(ThemeResolver.getStyleFlags(3, true, indigo), false));
        // no theme chosen yet: dark with the cyan accent
        assertEquals(R.style.DarkAppTheme_CyanA400, ThemeResolver.getThemeResource(-1, false));
    }

    @Test
    public void everyAccentStyleCarriesItsAccentColour() {
        for (Map<Integer, Integer> styles : new Map[]{ThemeResolver.lightAccentStyles, ThemeResolver.sepiaAccentStyles,
                ThemeResolver.darkAccentStyles, ThemeResolver.blackAccentStyles, ThemeResolver.blackDraggableStyles}) {
            for (Map.Entry<Integer, Integer> style : styles.entrySet()) {
                TypedValue accent = new TypedValue();
                new ContextThemeWrapper(context, style.getValue()).getTheme().resolveAttribute(R.attr.colorAccent, accent, true);
                assertEquals(style.getKey().intValue(), ThemeResolver.accentColorToIndex(context, accent.data));
            }
        }
    }

    @Test
    public void accentIndexComesFromTheStoredColourAndRejectsOthers() {
        SharedPreferences prefs = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
        prefs.edit().putInt("accent_color", context.getColor(R.color.teal_a700)).commit();
        assertEquals(8192, ThemeResolver.getAccentIndex(prefs, context));

        prefs.edit().putInt("accent_color", 0xFF123456).commit();
        assertThrows(RuntimeException.class, () -> ThemeResolver.getAccentIndex(prefs, context));
    }
}
