/*
 * Runtime-visible annotation that gives a field its wire id; only id must be set, and every other
 * element has a default.
 */
package parcel.safe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SafeParcelField {
    Class converter() default SafeParcelable.class;

    boolean deprecated() default false;

    int id();

    boolean required() default false;

    long timeout() default -1;
}
