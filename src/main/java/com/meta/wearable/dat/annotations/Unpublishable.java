/*
 * Documented marker for types, methods and constructors; SOURCE retention drops it at compile
 * time, so reflection never sees it.
 */
package com.meta.wearable.dat.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.SOURCE)
public @interface Unpublishable {
}
