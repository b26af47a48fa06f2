// Stand-in for kotlin.collections.MapsKt under the first commit's renamed name xf.q_2: x = toMutableMap.
package xf;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class q_2 {
    private q_2() {
    }

    public static <K, V> Map<K, V> x(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }
}
