/*
 * Holds an immutable set of display settings for feed rows, compared by value.
 * FeedViewHolder.bindItem and setImageVisible read it through FeedItems.getPrefs. Whenever one
 * setting changes, PrefsUpdater builds a changed copy through copy and stores it back with
 * setPrefs. equals and hashCode cover all eight fields in the same order, so two instances with
 * equal settings are interchangeable.
 */
package app.feed.holder;

import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class FeedItemViewPrefs {
    /**
     * bindItem compares this against "compact", ignoring case, to choose a flat card.
     */
    public final String itemType;

    public final boolean showActions;

    /**
     * bindItem matches these exactly against ArticleView.domain to show the tag icon. The set must
     * not be null: copy checks it, and hashCode calls its hashCode.
     */
    public final Set<String> externalOpenDomains;
    public final boolean hasPro;
    public final boolean showImage;
    public final boolean showContent;
    /**
     * The value "1" selects rounded-rectangle placeholders and a RoundedCorners transform in
     * bindItem. Any other value gets oval placeholders.
     */
    public final String imageType;
    /**
     * A scale factor, not a size. bindItem multiplies it by 12 for small text and by 16 for
     * titles.
     */
    public final double fontSize;

    public FeedItemViewPrefs(String itemType, boolean showActions, Set<String> externalOpenDomains, boolean hasPro, boolean showImage, boolean showContent, String imageType, double fontSize) {
        this.itemType = itemType;
        this.showActions = showActions;
        this.externalOpenDomains = externalOpenDomains;
        this.hasPro = hasPro;
        this.showImage = showImage;
        this.showContent = showContent;
        this.imageType = imageType;
        this.fontSize = fontSize;
    }

    public String toString() {
        return "FeedItemViewPrefs(itemType=" + this.itemType + ", showActions=" + this.showActions + ", externalOpenDomains=" + this.externalOpenDomains + ", hasPro=" + this.hasPro + ", showImage=" + this.showImage + ", showContent=" + this.showContent + ", imageType=" + this.imageType + ", fontSize=" + this.fontSize + ')';
    }

    // every bit set in mask keeps the matching value of prefs instead of the argument
    public static FeedItemViewPrefs copy(FeedItemViewPrefs prefs, String itemType, boolean showActions, Set externalOpenDomains, boolean hasPro, boolean showImage, boolean showContent, String imageType, double fontSize, int mask) {
        // Bit values 1, 2, 4 up to 128 follow the constructor's parameter order. For example, mask
        // 254 keeps every field except itemType, and mask 255 copies prefs unchanged.
        if ((mask & 1) != 0) {
            itemType = prefs.itemType;
        }

        if ((mask & 2) != 0) {
            showActions = prefs.showActions;
        }

        if ((mask & 4) != 0) {
            externalOpenDomains = prefs.externalOpenDomains;
        }

        if ((mask & 8) != 0) {
            hasPro = prefs.hasPro;
        }

        if ((mask & 16) != 0) {
            showImage = prefs.showImage;
        }

        if ((mask & 32) != 0) {
            showContent = prefs.showContent;
        }

        if ((mask & 64) != 0) {
            imageType = prefs.imageType;
        }

        if ((mask & 128) != 0) {
            fontSize = prefs.fontSize;
        }

        // The null checks run after masking. A null argument therefore passes whenever its bit is
        // set, because it has already been replaced by prefs' field.
        Objects.requireNonNull(prefs);
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        Intrinsics.checkNotNullParameter(externalOpenDomains, "externalOpenDomains");
        Intrinsics.checkNotNullParameter(imageType, "imageType");
        return new FeedItemViewPrefs(itemType, showActions, externalOpenDomains, hasPro, showImage, showContent, imageType, fontSize);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FeedItemViewPrefs)) {
            return false;
        }

        FeedItemViewPrefs that = (FeedItemViewPrefs)other;
        if (!Intrinsics.areEqual(this.itemType, that.itemType)) {
            return false;
        }

        if (this.showActions != that.showActions) {
            return false;
        }

        if (!Intrinsics.areEqual(this.externalOpenDomains, that.externalOpenDomains)) {
            return false;
        }

        if (this.hasPro != that.hasPro) {
            return false;
        }

        if (this.showImage != that.showImage) {
            return false;
        }

        if (this.showContent != that.showContent) {
            return false;
        }

        if (!Intrinsics.areEqual(this.imageType, that.imageType)) {
            return false;
        }

        // The boxed comparison uses Double.equals, so NaN equals NaN and 0.0 differs from -0.0.
        // This matches the doubleToLongBits hash below.
        if (!Intrinsics.areEqual((Double) this.fontSize, (Double) that.fontSize)) {
            return false;
        }


        return true;
    }

    public int hashCode() {
        int result;
        // Fields fold in with multiplier 31 in the same order as in equals, and each boolean adds
        // 1 or 0.
        result = this.itemType.hashCode();
        result = result * 31 + (this.showActions ? 1 : 0);
        result = result * 31 + this.externalOpenDomains.hashCode();
        result = result * 31 + (this.hasPro ? 1 : 0);
        result = result * 31 + (this.showImage ? 1 : 0);
        result = result * 31 + (this.showContent ? 1 : 0);
        result = result * 31 + this.imageType.hashCode();
        long fontSizeBits = Double.doubleToLongBits(this.fontSize);
        // XORs the high and low 32 bits of the double's bit pattern, giving the same value as
        // Double.hashCode.
        result = result * 31 + (int) (fontSizeBits ^ fontSizeBits >>> 32);
        return result;
    }
}
