package app.reader2;

/** The reader's text size, stored as its name under "reader_font_scale"; the settings seek bar has one stop per entry. */
public enum TextScale {
    EXTRA_SMALL(0.8f),
    SMALL(0.9f),
    REGULAR(1.0f),
    LARGE(1.15f),
    EXTRA_LARGE(1.3f),
    HUGE(1.5f);

    public static final String KEY = "reader_font_scale";

    private final float scale;

    TextScale(float scale) {
        this.scale = scale;
    }

    /** The factor applied to the default text size. */
    public float getScale() {
        return scale;
    }

    public float getScalingFactor() {
        return scale;
    }
}
