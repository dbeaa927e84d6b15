package com.ralnoro.svcs.commons.webservice.impl.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 * 	The value is the QName (in string format) for the stateful parameter
 * 	of the Endpoint Method.
 * </pre>
 *
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestStatefulElement {

    // Method-level and kept at runtime; the value is a QName string such as "{urn:x}id".
    String value();

}
