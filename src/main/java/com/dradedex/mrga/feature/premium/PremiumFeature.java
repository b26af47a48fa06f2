package com.dradedex.mrga.feature.premium;

import com.dradedex.plenary.R;

/**
 * What premium unlocks, one page each on the premium screen (a gated feature opens the screen on its page,
 * by ordinal: the "init_index" extra).
 */
public enum PremiumFeature {
    Feeds(R.drawable.ic_premium_feature, R.string.premium_feeds, R.string.premium_feeds_description, true),
    Widgets(R.drawable.ic_premium_feature, R.string.premium_widgets, R.string.premium_widgets_description, true),
    Amoled(R.drawable.ic_premium_feature, R.string.premium_amoled, R.string.premium_amoled_description, true),
    AccentColors(R.drawable.ic_premium_feature, R.string.premium_accent_colors, R.string.premium_accent_colors_description, true),
    Fonts(R.drawable.ic_premium_feature, R.string.premium_fonts, R.string.premium_fonts_description, true),
    Highlights(R.drawable.ic_premium_feature, R.string.premium_highlights, R.string.premium_highlights_description, true),
    CloudBackup(R.drawable.ic_premium_feature, R.string.premium_cloud_backup, R.string.premium_cloud_backup_description, true),
    AssistantOptions(R.drawable.ic_premium_feature, R.string.premium_assistant, R.string.premium_assistant_description, true),
    ExternalOpen(R.drawable.ic_premium_feature, R.string.premium_external_open, R.string.premium_external_open_description, true);

    private final int icon;
    private final int title;
    private final int description;
    private final boolean tinted;

    PremiumFeature(int icon, int title, int description, boolean tinted) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.tinted = tinted;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return description;
    }

    /** Whether the icon takes the card's accent tint. */
    public boolean isTinted() {
        return tinted;
    }
}
