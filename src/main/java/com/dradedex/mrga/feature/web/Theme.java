/*
 * Holds one immutable set of theme colors that ThemeJsonAdapter reads from and writes to JSON. The
 * constructor rejects a null for any of the ten color strings, so hashCode can call hashCode on
 * every color field without a null check. withAlpha turns a "#RRGGBB" color into "#AARRGGBB" with
 * a percentage opacity, and primaryColorWithAlpha and colorWithAlpha both go through it.
 */
package com.dradedex.mrga.feature.web;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;


/**
 * With generateAdapter set, Moshi pairs this class with ThemeJsonAdapter, whose JSON key names
 * match the field names below.
 */
@JsonClass(generateAdapter = true)
public final class Theme {

    /**
     * Compared first in equals and used as the starting value of hashCode.
     */
    public final int id;
    /**
     * No color string is format-checked here; only withAlpha depends on its shape.
     */
    public final String primaryColor;
    public final String primaryColorVariant;
    public final String backgroundColor;
    public final String secondaryColor;
    public final String lightTextColor;
    public final String textColor;
    /**
     * The four reader colors are used in this class only by equals, hashCode and toString.
     */
    public final String readerVariantColor;
    public final String readerBackgroundColor;
    public final String readerLightTextColor;
    public final String readerTextColor;

    public Theme(int id, String primaryColor, String primaryColorVariant,
                 String backgroundColor, String secondaryColor, String lightTextColor,
                 String textColor, String readerVariantColor,
                 String readerBackgroundColor, String readerLightTextColor, String readerTextColor) {
        // Each check throws if its argument is null, before any field is assigned, so a Theme
        // never holds a null color; the primitive id needs no check.
        Intrinsics.checkNotNullParameter(primaryColor, "primaryColor");
        Intrinsics.checkNotNullParameter(primaryColorVariant, "primaryColorVariant");
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        Intrinsics.checkNotNullParameter(secondaryColor, "secondaryColor");
        Intrinsics.checkNotNullParameter(lightTextColor, "lightTextColor");
        Intrinsics.checkNotNullParameter(textColor, "textColor");
        Intrinsics.checkNotNullParameter(readerVariantColor, "readerVariantColor");
        Intrinsics.checkNotNullParameter(readerBackgroundColor, "readerBackgroundColor");
        Intrinsics.checkNotNullParameter(readerLightTextColor, "readerLightTextColor");
        Intrinsics.checkNotNullParameter(readerTextColor, "readerTextColor");

        this.id = id;
        this.primaryColor = primaryColor;
        this.primaryColorVariant = primaryColorVariant;
        this.backgroundColor = backgroundColor;
        this.secondaryColor = secondaryColor;
        this.lightTextColor = lightTextColor;
        this.textColor = textColor;
        this.readerVariantColor = readerVariantColor;
        this.readerBackgroundColor = readerBackgroundColor;
        this.readerLightTextColor = readerLightTextColor;
        this.readerTextColor = readerTextColor;
    }

    /**
     * Builds the result by plain string concatenation, not by parsing the color, so the color's
     * digits pass through unchanged.
     */
    public final String withAlpha(int alpha, String color) {
        Intrinsics.checkNotNullParameter(color, "color");

        // alpha is a percentage; it becomes the "AA" part of "#AARRGGBB" built from a "#RRGGBB" color
        byte[] hexDigits = "0123456789abcdef".getBytes();
        // Scales the percentage to 0..255 with integer division that rounds down: 50 gives 12750 /
        // 100 = 127, hex "7f", and 100 gives 255, hex "ff". Alpha must stay within 0..100 for the
        // alpha part to fit in two hex digits.
        String alphaHex = Integer.toHexString(alpha * 255 / 100);
        // Pads a one-digit result so the alpha part is always two characters: alpha 5 gives 1275 /
        // 100 = 12, hex "c", padded to "0c", and alpha 0 gives "00".
        if (alphaHex.length() == 1) {
            alphaHex = "0" + alphaHex;
        }

        // Drops the first character without checking what it is; an empty color throws
        // StringIndexOutOfBoundsException.
        String colorToConvert = color.substring(1);
        // Example: alpha 50 with "#112233" gives "#7f112233".
        String result = "#" + alphaHex + colorToConvert;

        return result;
    }

    /**
     * Alpha 100 returns "#ff" followed by the primary color's six digits.
     */
    public final String primaryColorWithAlpha(int alpha) {
        return withAlpha(alpha, primaryColor);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) // Check for reference equality.
            return true;

        // instanceof is also false for null, so a null argument returns false here.
        if (!(other instanceof Theme))
            return false;

        Theme theme = (Theme) other; // Type cast
        // The cheap int comparison comes first; areEqual then compares each color with equals,
        // treating two nulls as equal.
        if (this.id != theme.id) return false;
        if (!Intrinsics.areEqual(this.primaryColor, theme.primaryColor)) return false;
        if (!Intrinsics.areEqual(this.primaryColorVariant, theme.primaryColorVariant)) return false;
        if (!Intrinsics.areEqual(this.backgroundColor, theme.backgroundColor)) return false;
        if (!Intrinsics.areEqual(this.secondaryColor, theme.secondaryColor)) return false;
        if (!Intrinsics.areEqual(this.lightTextColor, theme.lightTextColor)) return false;
        if (!Intrinsics.areEqual(this.textColor, theme.textColor)) return false;
        if (!Intrinsics.areEqual(this.readerVariantColor, theme.readerVariantColor)) return false;
        if (!Intrinsics.areEqual(this.readerBackgroundColor, theme.readerBackgroundColor)) return false;
        if (!Intrinsics.areEqual(this.readerLightTextColor, theme.readerLightTextColor)) return false;
        if (!Intrinsics.areEqual(this.readerTextColor, theme.readerTextColor)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in each color with the multiplier 31, in the same field order as equals, so equal
        // themes always hash alike; int overflow simply wraps.
        int result = id;
        result = 31 * result + primaryColor.hashCode();
        result = 31 * result + primaryColorVariant.hashCode();
        result = 31 * result + backgroundColor.hashCode();
        result = 31 * result + secondaryColor.hashCode();
        result = 31 * result + lightTextColor.hashCode();
        result = 31 * result + textColor.hashCode();
        result = 31 * result + readerVariantColor.hashCode();
        result = 31 * result + readerBackgroundColor.hashCode();
        result = 31 * result + readerLightTextColor.hashCode();
        result = 31 * result + readerTextColor.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Gives "Theme(id=…, primaryColor=…, …)" with every field in declaration order.
        StringBuilder sb = new StringBuilder("Theme(id=");
        sb.append(id);
        sb.append(", primaryColor=");
        sb.append(primaryColor);
        sb.append(", primaryColorVariant=");
        sb.append(primaryColorVariant);
        sb.append(", backgroundColor=");
        sb.append(backgroundColor);
        sb.append(", secondaryColor=");
        sb.append(secondaryColor);
        sb.append(", lightTextColor=");
        sb.append(lightTextColor);
        sb.append(", textColor=");
        sb.append(textColor);
        sb.append(", readerVariantColor=");
        sb.append(readerVariantColor);
        sb.append(", readerBackgroundColor=");
        sb.append(readerBackgroundColor);
        sb.append(", readerLightTextColor=");
        sb.append(readerLightTextColor);
        sb.append(", readerTextColor=");
        sb.append(readerTextColor);
        sb.append(')');
        return sb.toString();
    }

    /** [color] ("#RRGGBB") with [alpha] percent opacity, as "#AARRGGBB"; the widgets fade with it. */
    public final String colorWithAlpha(int alpha, String color) {
        // Delegates unchanged, so the 0..100 range and first-character rule of withAlpha apply
        // here as well.
        return withAlpha(alpha, color);
    }
}
