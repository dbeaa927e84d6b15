/*
 * Declares a method-level marker annotation that is kept at runtime, so code that inspects methods
 * by reflection can find it and read its termsLabel attribute.
 */
package com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)

@Target({ElementType.METHOD})

@Inherited
@Documented

public @interface HandleReparentedTermSecurity {
    // Optional label; when it is left out the attribute yields an empty string, because annotation
    // attributes cannot hold null.
    String termsLabel() default "";
}
