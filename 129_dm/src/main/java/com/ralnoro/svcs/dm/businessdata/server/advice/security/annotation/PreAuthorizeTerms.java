/*
 * Declares a runtime-retained method annotation that carries a permission name, a parameter label
 * and a recursive flag, each with a default, for reflective lookup on annotated methods.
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

public @interface PreAuthorizeTerms {
    // Defaults to "read" when not given.
    String permission() default "read";

    // Empty string by default, since annotation attributes cannot be null.
    String parameterLabel() default "";

    // False unless the method sets it explicitly.
    boolean recursive() default false;
}
