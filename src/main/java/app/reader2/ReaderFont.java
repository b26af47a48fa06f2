package app.reader2;

import com.dradedex.plenary.R;

/** The reader's typeface, stored as its name under "reader_font". */
public enum ReaderFont {
    SourceSansPro("Source Sans Pro", R.font.sourcesanspro, "sourcesanspro.xml", false);

    public static final String KEY = "reader_font";

    private final String displayName;
    private final int fontRes;
    private final String fontResName;
    private final boolean premium;

    ReaderFont(String displayName, int fontRes, String fontResName, boolean premium) {
        this.displayName = displayName;
        this.fontRes = fontRes;
        this.fontResName = fontResName;
        this.premium = premium;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The font resource (res/font). */
    public int getFontRes() {
        return fontRes;
    }

    /** The font's file name under res/font, for file:///android_res/font/ URLs. */
    public String getFontResName() {
        return fontResName;
    }

    /** Whether only premium users may pick it. */
    public boolean isPremium() {
        return premium;
    }
}
