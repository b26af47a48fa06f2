// Stand-in for com.google.common.collect.ImmutableMap under the first commit's renamed name
// com.google.common.collect.k_2: a_2 = its Builder (c = put, a = build).
package com.google.common.collect;

public final class k_2 {
    private k_2() {
    }

    public static final class a_2<K, V> {
        private final ImmutableMap.Builder<K, V> builder;

        public a_2(int expectedSize) {
            this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
        }

        public a_2<K, V> c(K key, V value) {
            builder.put(key, value);
            return this;
        }

        public ImmutableMap<K, V> a() {
            return builder.buildOrThrow();
        }
    }
}
