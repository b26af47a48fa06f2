/*
 * Declares a field annotation that is kept at runtime for reflection, with a single string value
 * defaulting to "##default".
 */
package com.google.api.client.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface g_2 {
	String value() default "##default";

}
