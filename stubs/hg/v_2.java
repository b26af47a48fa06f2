// Stand-in for kotlin.jvm.internal.Reflection under the first commit's renamed name hg.v_2: a = getOrCreateKotlinClass.
package hg;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class v_2 {
    private v_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T> KClass<T> a(Class<T> javaClass) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(javaClass);
    }
}
