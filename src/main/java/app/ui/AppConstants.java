/*
 * Holds one string constant, decoded from a numeric key when the class loads.
 */
package app.ui;

import decoder.StringDecoder;

public final class AppConstants {
    public static final AppConstants INSTANCE = null;
    public static final String VALUE = StringDecoder.decode(-4436045837122L);
}
