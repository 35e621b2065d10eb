/*
 * Runtime-retained annotation for method parameters, holding a required string value and an
 * encoded flag that is false unless set.
 */
package androidx;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.PARAMETER)
public @interface FormField {

    String value();

    boolean encoded() default false;
}
