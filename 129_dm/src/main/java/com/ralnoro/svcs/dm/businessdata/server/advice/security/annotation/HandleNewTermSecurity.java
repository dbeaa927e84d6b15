/*
 * Declares a method-level marker annotation with no attributes, kept at runtime so its mere
 * presence can be detected reflectively on a method.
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

public @interface HandleNewTermSecurity {
}
