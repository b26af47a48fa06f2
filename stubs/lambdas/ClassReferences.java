// Stand-in for kotlin.jvm.internal.Reflection under the first commit's renamed name lambdas.ClassReferences: of = getOrCreateKotlinClass.
package lambdas;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassReferences {
    private ClassReferences() {
    }

    @SuppressWarnings("unchecked")
    public static <T> KClass<T> of(Class<T> javaClass) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(javaClass);
    }
}
