/*
 * Declares a runtime-retained method annotation whose only attribute is an array of
 * PreAuthorizeTerms entries.
 */
package com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  Groups several {@link PreAuthorizeTerms} checks on one method.
 */
@Retention(RetentionPolicy.RUNTIME)

@Target({ElementType.METHOD})

@Inherited
@Documented

public @interface PreAuthorizeTermsForMultipleParameters {
    // PreAuthorizeTerms is not repeatable, so one method can hold only one directly; wrapping an
    // array here lets a method carry several entries, each with its own parameterLabel.
    PreAuthorizeTerms[] value();
}
