/*
 * Decodes nine strings once at class load and arranges them into fixed groups. firstGroup holds
 * THIRD, SECOND and FIRST in that order, and secondGroup holds FOURTH alone. allValues is both
 * groups followed by the four extras, eight entries in all. FIFTH belongs to no array.
 */
package app.ui;

import java.util.List;

import decoder.StringDecoder;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class StringGroups {

    public static final StringGroups INSTANCE = new StringGroups();

    public static final String FIRST;
    public static final String SECOND;
    public static final String THIRD;
    public static final String FOURTH;
    public static final String FIFTH;

    public static final String[] firstGroup;
    public static final String[] secondGroup;
    public static final String[] allValues;

    static {
        String firstExtra = StringDecoder.decode(-46589260610L);
        String secondExtra = StringDecoder.decode(-115308737346L);
        String thirdExtra = StringDecoder.decode(-192618148674L);
        String fourthExtra = StringDecoder.decode(-257042658114L);
        FIRST = StringDecoder.decode(-330057102146L);
        SECOND = StringDecoder.decode(-411661480770L);
        THIRD = StringDecoder.decode(-506150761282L);
        FOURTH = StringDecoder.decode(-592050107202L);
        FIFTH = StringDecoder.decode(-682244420418L);

        firstGroup = new String[]{THIRD, SECOND, FIRST};
        secondGroup = new String[]{FOURTH};
        String[] extras = {firstExtra, secondExtra, thirdExtra, fourthExtra};
        allValues = ArraysKt.plus(ArraysKt.plus(firstGroup, secondGroup), extras);
    }

    public final List<String> groupFor(String value) {
        StringDecoder.decode(-3639587650L);
        // Returns firstGroup only when value equals the decoded key string, and secondGroup
        // otherwise. The result is a fixed-size list view backed by the shared static array. The
        // result of the decode call just above is discarded.
        return Intrinsics.areEqual(value, (StringDecoder.decode(-25114424130L))) ? ArraysKt.asList(firstGroup) : ArraysKt.asList(secondGroup);
    }
}
