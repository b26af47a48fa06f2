// Stand-in for com.google.common.collect.RegularImmutableMap (not public) under the first commit's renamed name
// i9.y_2: g = create(n, alternating keys and values), the map as an ImmutableMap.
package i9;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class y_2<K, V> extends ForwardingMap<K, V> {
    private final ImmutableMap<K, V> map;

    private y_2(ImmutableMap<K, V> map) {
        this.map = map;
    }

    @Override
    protected Map<K, V> delegate() {
        return map;
    }

    @SuppressWarnings("unchecked")
    public static <K, V> y_2<K, V> g(int n, Object[] alternatingKeysAndValues) {
        ImmutableMap.Builder<K, V> builder = ImmutableMap.builderWithExpectedSize(n);
        for (int i = 0; i < n; i++) {
            builder.put((K) alternatingKeysAndValues[2 * i], (V) alternatingKeysAndValues[2 * i + 1]);
        }
        return new y_2<>(builder.buildOrThrow());
    }
}
