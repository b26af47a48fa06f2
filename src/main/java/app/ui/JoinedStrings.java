/*
 * Builds three string constants once, at class load. Each is its own decoded prefix, one shared
 * decoded middle part and its own decoded suffix. Three further decode calls run first, and their
 * results are discarded.
 */
package app.ui;

import decoder.StringDecoder;

public final class JoinedStrings {
    public static final String FIRST;
    public static final String SECOND;
    public static final String THIRD;

    public static final JoinedStrings INSTANCE = new JoinedStrings();

    static {
        StringDecoder.decode(-2370166567746L);
        StringDecoder.decode(-2606389769026L);
        StringDecoder.decode(-3014411662146L);

        String shared = StringDecoder.decode(-3383778849602L);

        FIRST = StringDecoder.decode(-3405253686082L) + shared + StringDecoder.decode(-3641476887362L);
        SECOND = StringDecoder.decode(-3744556102466L) + shared + StringDecoder.decode(-3980779303746L);
        THIRD = StringDecoder.decode(-4088153486146L) + shared + StringDecoder.decode(-4324376687426L);
    }
}
