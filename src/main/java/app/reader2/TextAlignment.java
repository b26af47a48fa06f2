package app.reader2;

/** How the reader aligns body text, stored as its name under "reader_gravity". */
public enum TextAlignment {
    START,
    CENTER,
    JUSTIFIED;

    public static final String KEY = "reader_gravity";
}
