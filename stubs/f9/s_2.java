// Stand-in for an R8-merged helper (Guava CollectPreconditions, the app's host reader) under the first commit's renamed name f9.s_2: c = checkEntryNotNull, d = checkNonnegative, g = the host of an address without "www.".
package f9;

public final class s_2 {
    private s_2() {
    }

    /** The site of a feed's link: its host (read as the platform reads it, spaces and all), without a leading "www.";
     * throws when the address has none. */
    public static String g(String address) {
        String host = android.net.Uri.parse(address).getHost();
        return host.startsWith("www.") ? host.substring(4) : host;
    }

    /** Guava's CollectPreconditions.checkEntryNotNull (package-private there), as ImmutableMap's builder calls it. */
    public static void c(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /** Guava's CollectPreconditions.checkNonnegative (package-private there). */
    public static int d(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
