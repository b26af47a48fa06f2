package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class AvatarColors {
    public static final Map<Long, Integer> colorCache = new HashMap<>();

    public static final int[] palette = {-38559, -13447886, -1023342, -11549705, -23296, -16746133, -8497214};

    /**
     * The same id always gets the same palette colour, cached per id in a plain HashMap.
     */
    public static int colorFor(long providerId) {
        if (colorCache.containsKey(providerId)) {
            return (Integer) colorCache.get(providerId);
        }
        // Example: id 10 or -10 gives 10 % 7 = 3, so palette[3].
        int color = palette[(int)(Math.abs(providerId) % palette.length)];
        colorCache.put(providerId, color);
        return color;
    }

    /** The colour of an int key (a name's hash, a feed's id), the same as for the equal long key. */
    public static int colorFor(int id) {
        return colorFor((long) id);
    }
}
