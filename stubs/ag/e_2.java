// Stand-in for kotlin.coroutines.jvm.internal.DebugMetadata under the first commit's renamed name ag.e_2: the same elements (an annotation cannot extend another).
package ag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e_2 {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
