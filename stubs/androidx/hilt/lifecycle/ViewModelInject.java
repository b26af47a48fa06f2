/*
 * Stands in for androidx.hilt:hilt-lifecycle-viewmodel's @ViewModelInject (the library is not served here):
 * it marks the constructor through which Hilt builds a view model. The DI graph is written by hand
 * (app.di.AppComponentImpl), so the annotation only documents that constructor.
 */
package androidx.hilt.lifecycle;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.CONSTRUCTOR)
public @interface ViewModelInject {
}
