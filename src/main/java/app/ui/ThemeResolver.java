/*
 * Maps theme preferences to Android style resource ids. A stored accent color, kept as an ARGB
 * int, is matched back to a single-bit key from 128 to 131072. That key is then OR-ed with a theme
 * bit (2, 4 or 8) and an AMOLED bit (1) into one int flag value. getThemeResource splits that
 * value apart again and walks three levels of nested maps: AMOLED bit first, then theme bit, then
 * accent bit. A parallel family of maps holds the draggable styles used when no action bar is
 * wanted, and every map is built once when the class is initialised.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.dradedex.plenary.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members; the preference readers take the SharedPreferences object as their
 * explicit first parameter.
 */
public final class ThemeResolver {
    /**
     * Maps 1, 2 and 3 to the single bits 2, 4 and 8. getStyleFlags uses the result as the middle
     * lookup key, which picks the light map (2), the black-or-dark map (4) or the sepia map (8).
     * Any other key makes MapsKt.getValue throw NoSuchElementException.
     */
    public static final Map<Integer, Integer> accentBits = MapsKt.mapOf(new Pair[]{new Pair(1, 2), new Pair(2, 4), new Pair(3, 8)});
    /**
     * Innermost level: each accent key is one bit from 1 << 7 (128) to 1 << 17 (131072), as
     * produced by accentColorToIndex, and maps to a style id. The sepia, dark and black maps below
     * use the same eleven keys.
     */
    public static final Map<Integer, Integer> lightAccentStyles = MapsKt.mapOf(new Pair[]{new Pair(128, Integer.valueOf(R.style.LightAppTheme_PinkA200)), new Pair(256, Integer.valueOf(R.style.LightAppTheme_DeepOrangeA400)), new Pair(512, Integer.valueOf(R.style.LightAppTheme_AmberA400)), new Pair(1024, Integer.valueOf(R.style.LightAppTheme_YellowA400)), new Pair(2048, Integer.valueOf(R.style.LightAppTheme_LimeA400)), new Pair(4096, Integer.valueOf(R.style.LightAppTheme_GreenA400)), new Pair(8192, Integer.valueOf(R.style.LightAppTheme_TealA700)), new Pair(16384, Integer.valueOf(R.style.LightAppTheme_CyanA400)), new Pair(32768, Integer.valueOf(R.style.LightAppTheme_LightBlueA400)), new Pair(65536, Integer.valueOf(R.style.LightAppTheme_BlueA400)), new Pair(131072, Integer.valueOf(R.style.LightAppTheme_IndigoA400))});
    public static final Map<Integer, Integer> sepiaAccentStyles = MapsKt.mapOf(new Pair[]{new Pair(128, Integer.valueOf(R.style.SepiaAppTheme_PinkA200)), new Pair(256, Integer.valueOf(R.style.SepiaAppTheme_DeepOrangeA400)), new Pair(512, Integer.valueOf(R.style.SepiaAppTheme_AmberA400)), new Pair(1024, Integer.valueOf(R.style.SepiaAppTheme_YellowA400)), new Pair(2048, Integer.valueOf(R.style.SepiaAppTheme_LimeA400)), new Pair(4096, Integer.valueOf(R.style.SepiaAppTheme_GreenA400)), new Pair(8192, Integer.valueOf(R.style.SepiaAppTheme_TealA700)), new Pair(16384, Integer.valueOf(R.style.SepiaAppTheme_CyanA400)), new Pair(32768, Integer.valueOf(R.style.SepiaAppTheme_LightBlueA400)), new Pair(65536, Integer.valueOf(R.style.SepiaAppTheme_BlueA400)), new Pair(131072, Integer.valueOf(R.style.SepiaAppTheme_IndigoA400))});
    public static final Map<Integer, Integer> darkAccentStyles = MapsKt.mapOf(new Pair[]{new Pair(128, Integer.valueOf(R.style.DarkAppTheme_PinkA200)), new Pair(256, Integer.valueOf(R.style.DarkAppTheme_DeepOrangeA400)), new Pair(512, Integer.valueOf(R.style.DarkAppTheme_AmberA400)), new Pair(1024, Integer.valueOf(R.style.DarkAppTheme_YellowA400)), new Pair(2048, Integer.valueOf(R.style.DarkAppTheme_LimeA400)), new Pair(4096, Integer.valueOf(R.style.DarkAppTheme_GreenA400)), new Pair(8192, Integer.valueOf(R.style.DarkAppTheme_TealA700)), new Pair(16384, Integer.valueOf(R.style.DarkAppTheme_CyanA400)), new Pair(32768, Integer.valueOf(R.style.DarkAppTheme_LightBlueA400)), new Pair(65536, Integer.valueOf(R.style.DarkAppTheme_BlueA400)), new Pair(131072, Integer.valueOf(R.style.DarkAppTheme_IndigoA400))});
    public static final Map<Integer, Integer> blackAccentStyles = MapsKt.mapOf(new Pair[]{new Pair(128, Integer.valueOf(R.style.BlackAppTheme_PinkA200)), new Pair(256, Integer.valueOf(R.style.BlackAppTheme_DeepOrangeA400)), new Pair(512, Integer.valueOf(R.style.BlackAppTheme_AmberA400)), new Pair(1024, Integer.valueOf(R.style.BlackAppTheme_YellowA400)), new Pair(2048, Integer.valueOf(R.style.BlackAppTheme_LimeA400)), new Pair(4096, Integer.valueOf(R.style.BlackAppTheme_GreenA400)), new Pair(8192, Integer.valueOf(R.style.BlackAppTheme_TealA700)), new Pair(16384, Integer.valueOf(R.style.BlackAppTheme_CyanA400)), new Pair(32768, Integer.valueOf(R.style.BlackAppTheme_LightBlueA400)), new Pair(65536, Integer.valueOf(R.style.BlackAppTheme_BlueA400)), new Pair(131072, Integer.valueOf(R.style.BlackAppTheme_IndigoA400))});
    /**
     * Middle level used when the AMOLED bit is 1: theme bit 4 resolves to the Black styles, while
     * keys 2 and 8 share the light and sepia maps with standardStylesWithDark.
     */
    public static final Map<Integer, Map<Integer, Integer>> standardStylesWithBlack = MapsKt.mapOf(new Pair[]{new Pair(2, lightAccentStyles), new Pair(8, sepiaAccentStyles), new Pair(4, blackAccentStyles)});
    /**
     * Same shape as standardStylesWithBlack, except that theme bit 4 resolves to the Dark styles;
     * used when the AMOLED bit is 0.
     */
    public static final Map<Integer, Map<Integer, Integer>> standardStylesWithDark = MapsKt.mapOf(new Pair[]{new Pair(2, lightAccentStyles), new Pair(8, sepiaAccentStyles), new Pair(4, darkAccentStyles)});
    /**
     * Top level, keyed by styleFlags & 1, so only the keys 0 and 1 exist.
     */
    public static final Map<Integer, Map<Integer, Map<Integer, Integer>>> stylesByBaseTheme = MapsKt.mapOf(new Pair[]{new Pair(1, standardStylesWithBlack), new Pair(0, standardStylesWithDark)});
    /**
     * Draggable counterparts of the accent maps, with the same eleven accent keys; reached only
     * when getThemeResource is called with forceNoActionBar true.
     */
    public static final Map<Integer, Integer> lightDraggableStyles = MapsKt.mapOf(new Pair[]{new Pair(128, Integer.valueOf(R.style.LightAppTheme_PinkA200_Draggable)), new Pair(256, Integer.valueOf(R.style.LightAppTheme_DeepOrangeA400_Draggable)), new Pair(512, Integer.valueOf(R.style.LightAppTheme_AmberA400_Draggable)), new Pair(1024, Integer.valueOf(R.style.LightAppTheme_YellowA400_Draggable)), new Pair(2048, Integer.valueOf(R.style.LightAppTheme_LimeA400_Draggable)), new Pair(4096, Integer.valueOf(R.style.LightAppTheme_GreenA400_Draggable)), new Pair(8192, Integer.valueOf(R.style.LightAppTheme_TealA700_Draggable)), new Pair(16384, Integer.valueOf(R.style.LightAppTheme_CyanA400_Draggable)), new Pair(32768, Integer.valueOf(R.style.LightAppTheme_LightBlueA400_Draggable)), new Pair(65536, Integer.valueOf(R.style.LightAppTheme_BlueA400_Draggable)), new Pair(131072, Integer.valueOf(R.style.LightAppTheme_IndigoA400_Draggable))});
    public static final Map<Integer, Integer> sepiaDraggableStyles = MapsKt.mapOf(new Pair[]{new Pair(128, Integer.valueOf(R.style.SepiaAppTheme_PinkA200_Draggable)), new Pair(256, Integer.valueOf(R.style.SepiaAppTheme_DeepOrangeA400_Draggable)), new Pair(512, Integer.valueOf(R.style.SepiaAppTheme_AmberA400_Draggable)), new Pair(1024, Integer.valueOf(R.style.SepiaAppTheme_YellowA400_Draggable)), new Pair(2048, Integer.valueOf(R.style.SepiaAppTheme_LimeA400_Draggable)), new Pair(4096, Integer.valueOf(R.style.SepiaAppTheme_GreenA400_Draggable)), new Pair(8192, Integer.valueOf(R.style.SepiaAppTheme_TealA700_Draggable)), new Pair(16384, Integer.valueOf(R.style.SepiaAppTheme_CyanA400_Draggable)), new Pair(32768, Integer.valueOf(R.style.SepiaAppTheme_LightBlueA400_Draggable)), new Pair(65536, Integer.valueOf(R.style.SepiaAppTheme_BlueA400_Draggable)), new Pair(131072, Integer.valueOf(R.style.SepiaAppTheme_IndigoA400_Draggable))});
    public static final Map<Integer, Integer> darkDraggableStyles = MapsKt.mapOf(new Pair[]{new Pair(128, Integer.valueOf(R.style.DarkAppTheme_PinkA200_Draggable)), new Pair(256, Integer.valueOf(R.style.DarkAppTheme_DeepOrangeA400_Draggable)), new Pair(512, Integer.valueOf(R.style.DarkAppTheme_AmberA400_Draggable)), new Pair(1024, Integer.valueOf(R.style.DarkAppTheme_YellowA400_Draggable)), new Pair(2048, Integer.valueOf(R.style.DarkAppTheme_LimeA400_Draggable)), new Pair(4096, Integer.valueOf(R.style.DarkAppTheme_GreenA400_Draggable)), new Pair(8192, Integer.valueOf(R.style.DarkAppTheme_TealA700_Draggable)), new Pair(16384, Integer.valueOf(R.style.DarkAppTheme_CyanA400_Draggable)), new Pair(32768, Integer.valueOf(R.style.DarkAppTheme_LightBlueA400_Draggable)), new Pair(65536, Integer.valueOf(R.style.DarkAppTheme_BlueA400_Draggable)), new Pair(131072, Integer.valueOf(R.style.DarkAppTheme_IndigoA400_Draggable))});
    public static final Map<Integer, Integer> blackDraggableStyles = MapsKt.mapOf(new Pair[]{new Pair(128, Integer.valueOf(R.style.BlackAppTheme_PinkA200_Draggable)), new Pair(256, Integer.valueOf(R.style.BlackAppTheme_DeepOrangeA400_Draggable)), new Pair(512, Integer.valueOf(R.style.BlackAppTheme_AmberA400_Draggable)), new Pair(1024, Integer.valueOf(R.style.BlackAppTheme_YellowA400_Draggable)), new Pair(2048, Integer.valueOf(R.style.BlackAppTheme_LimeA400_Draggable)), new Pair(4096, Integer.valueOf(R.style.BlackAppTheme_GreenA400_Draggable)), new Pair(8192, Integer.valueOf(R.style.BlackAppTheme_TealA700_Draggable)), new Pair(16384, Integer.valueOf(R.style.BlackAppTheme_CyanA400_Draggable)), new Pair(32768, Integer.valueOf(R.style.BlackAppTheme_LightBlueA400_Draggable)), new Pair(65536, Integer.valueOf(R.style.BlackAppTheme_BlueA400_Draggable)), new Pair(131072, Integer.valueOf(R.style.BlackAppTheme_IndigoA400_Draggable))});
    /**
     * Draggable mirror of standardStylesWithBlack: key 4 holds the black styles here and the dark
     * styles in darkDraggableByAmoled.
     */
    public static final Map<Integer, Map<Integer, Integer>> lightDraggableByAmoled = MapsKt.mapOf(new Pair[]{new Pair(2, lightDraggableStyles), new Pair(8, sepiaDraggableStyles), new Pair(4, blackDraggableStyles)});
    public static final Map<Integer, Map<Integer, Integer>> darkDraggableByAmoled = MapsKt.mapOf(new Pair[]{new Pair(2, lightDraggableStyles), new Pair(8, sepiaDraggableStyles), new Pair(4, darkDraggableStyles)});
    /**
     * Keys the two draggable middle maps by the AMOLED bit, exactly as stylesByBaseTheme does for
     * the plain styles.
     */
    public static final Map<Integer, Map<Integer, Map<Integer, Integer>>> draggableStylesByBaseTheme = MapsKt.mapOf(new Pair[]{new Pair(1, lightDraggableByAmoled), new Pair(0, darkDraggableByAmoled)});
    /**
     * Material You styles have no accent level, so these maps go straight from the theme bit to
     * one style id. materialYouDraggableByBaseTheme keys them by AMOLED bit in the same way.
     */
    public static final Map<Integer, Integer> lightMaterialYouDraggable = MapsKt.mapOf(new Pair[]{new Pair(2, Integer.valueOf(R.style.LightAppTheme_MaterialYou_Draggable)), new Pair(8, Integer.valueOf(R.style.SepiaAppTheme_MaterialYou_Draggable)), new Pair(4, Integer.valueOf(R.style.BlackAppTheme_MaterialYou_Draggable))});
    public static final Map<Integer, Integer> darkMaterialYouDraggable = MapsKt.mapOf(new Pair[]{new Pair(2, Integer.valueOf(R.style.LightAppTheme_MaterialYou_Draggable)), new Pair(8, Integer.valueOf(R.style.SepiaAppTheme_MaterialYou_Draggable)), new Pair(4, Integer.valueOf(R.style.DarkAppTheme_MaterialYou_Draggable))});
    public static final Map<Integer, Map<Integer, Integer>> materialYouDraggableByBaseTheme = MapsKt.mapOf(new Pair[]{new Pair(1, lightMaterialYouDraggable), new Pair(0, darkMaterialYouDraggable)});
    /**
     * Non-draggable Material You styles, with key 4 giving Black here and Dark in
     * darkMaterialYouStyles; materialYouStylesByBaseTheme pairs them by AMOLED bit.
     */
    public static final Map<Integer, Integer> lightMaterialYouStyles = MapsKt.mapOf(new Pair[]{new Pair(2, Integer.valueOf(R.style.LightAppTheme_MaterialYou)), new Pair(8, Integer.valueOf(R.style.SepiaAppTheme_MaterialYou)), new Pair(4, Integer.valueOf(R.style.BlackAppTheme_MaterialYou))});
    public static final Map<Integer, Integer> darkMaterialYouStyles = MapsKt.mapOf(new Pair[]{new Pair(2, Integer.valueOf(R.style.LightAppTheme_MaterialYou)), new Pair(8, Integer.valueOf(R.style.SepiaAppTheme_MaterialYou)), new Pair(4, Integer.valueOf(R.style.DarkAppTheme_MaterialYou))});
    public static final Map<Integer, Map<Integer, Integer>> materialYouStylesByBaseTheme = MapsKt.mapOf(new Pair[]{new Pair(1, lightMaterialYouStyles), new Pair(0, darkMaterialYouStyles)});

    /**
     * Converts a concrete color value back into the accent bit used as the innermost style-map
     * key.
     */
    public static final int accentColorToIndex(Context context, int color) {
        int index;
        // Each candidate is resolved through the given context, so the comparison uses that
        // context's resources. Matching is exact int equality on the packed ARGB value, with no
        // tolerance for near colors.
        int pinkA200 = ContextCompat.getColor(context, R.color.pink_a200);
        int deepOrangeA400 = ContextCompat.getColor(context, R.color.deep_orange_a400);
        int amberA400 = ContextCompat.getColor(context, R.color.amber_a400);
        int yellowA400 = ContextCompat.getColor(context, R.color.yellow_a400);
        int limeA400 = ContextCompat.getColor(context, R.color.lime_a400);
        int greenA400 = ContextCompat.getColor(context, R.color.green_a400);
        int tealA700 = ContextCompat.getColor(context, R.color.teal_a700);
        int cyanA400 = ContextCompat.getColor(context, R.color.cyan_a400);
        int lightBlueA400 = ContextCompat.getColor(context, R.color.light_blue_a400);
        int blueA400 = ContextCompat.getColor(context, R.color.blue_a400);
        int indigoA400 = ContextCompat.getColor(context, R.color.indigo_a400);
        // Checked in a fixed order, so if two resources resolve to the same color, the earlier one
        // wins. Each result is a single bit, 128 << n for n from 0 to 10; for example, a color
        // equal to tealA700 yields 8192.
        if (color == pinkA200) {
            index = 128;
        } else if (color == deepOrangeA400) {
            index = 256;
        } else if (color == amberA400) {
            index = 512;
        } else if (color == yellowA400) {
            index = 1024;
        } else if (color == limeA400) {
            index = 2048;
        } else if (color == greenA400) {
            index = 4096;
        } else if (color == tealA700) {
            index = 8192;
        } else if (color == cyanA400) {
            index = 16384;
        } else if (color == lightBlueA400) {
            index = 32768;
        } else if (color == blueA400) {
            index = 65536;
        } else if (color == indigoA400) {
            index = 131072;
        } else {
            // Any color outside this palette ends here as an unchecked exception with no message.
            // That includes the -1 default from getAccentColor, unless some palette color resolves
            // to -1.
            throw new RuntimeException();
        }
        return index;
    }

    /**
     * Returns the raw stored accent color, or -1 when the key is absent; the value is not checked
     * against the palette here.
     */
    public static final int getAccentColor(SharedPreferences $this$accentColor) {
        Intrinsics.checkNotNullParameter($this$accentColor, "<this>");
        return $this$accentColor.getInt("accent_color", -1);
    }

    public static final boolean isAmoledBlack(SharedPreferences $this$isAmoledBlack) {
        // Defaults to false when the key is absent.
        return $this$isAmoledBlack.getBoolean("amoled_black", false);
    }

    public static final int getAccentIndex(SharedPreferences $this$accentIndex, Context context) {
        // Chains the preference read and the palette match, so it throws in the same cases
        // accentColorToIndex does, including an absent accent preference.
        return accentColorToIndex(context, getAccentColor($this$accentIndex));
    }

    public static final int getBaseTheme(SharedPreferences $this$baseTheme) {
        Intrinsics.checkNotNullParameter($this$baseTheme, "<this>");
        // The theme is stored as a string and parsed here. An absent key yields "-1" and so -1,
        // while a non-numeric stored string makes parseInt throw NumberFormatException.
        String string = $this$baseTheme.getString("base_theme", "-1");
        Intrinsics.checkNotNull(string);
        return Integer.parseInt(string);
    }

    public static final boolean isUseSystemThemeBackup(SharedPreferences $this$isUseSystemThemeBackup) {
        Intrinsics.checkNotNullParameter($this$isUseSystemThemeBackup, "<this>");
        // Defaults to false when the key is absent.
        return $this$isUseSystemThemeBackup.getBoolean("use_system_theme_backup", false);
    }

    // Packs the mapped bit of the first argument, the AMOLED bit (1) and the third argument into one style key.
    public static final int getStyleFlags(int accent, boolean amoledBlack, int baseTheme) {
        // Example: getStyleFlags(2, true, 4096) maps 2 to 4 through accentBits, giving 4 | 1 |
        // 4096 = 4101. The packed value only splits back cleanly when the third argument has no
        // bits below 128. getValue throws NoSuchElementException when the first argument is not 1,
        // 2 or 3.
        return ((Number) MapsKt.getValue(accentBits, Integer.valueOf(accent))).intValue() | (amoledBlack ? 1 : 0) | baseTheme;
    }

    // Splits the style key into the AMOLED bit, the theme bits (1..6) and the accent bits (7 and up) for the nested lookups.
    public static final int getThemeResource(int styleFlags, boolean forceNoActionBar) {
        // -1 is handled before decoding because -1 & 126 is 126, which matches no theme key and
        // would make getValue throw. Instead it falls back to the cyan dark style, draggable or
        // not.
        if (styleFlags == -1) {
            return forceNoActionBar ? R.style.DarkAppTheme_CyanA400_Draggable : R.style.DarkAppTheme_CyanA400;
        }
        // Tracing 4101 with forceNoActionBar false: 4101 & 1 = 1 picks standardStylesWithBlack,
        // 4101 & 126 = 4 picks blackAccentStyles, and 4101 & -128 = 4096 gives
        // BlackAppTheme_GreenA400. A value with zero or several theme bits, or zero or several
        // accent bits, misses its map and throws NoSuchElementException.
        return ((Number) MapsKt.getValue(MapsKt.getValue(MapsKt.getValue(forceNoActionBar ? draggableStylesByBaseTheme : stylesByBaseTheme, Integer.valueOf(styleFlags & 1)), Integer.valueOf(styleFlags & 126)), Integer.valueOf(styleFlags & (-128)))).intValue();
    }
}
