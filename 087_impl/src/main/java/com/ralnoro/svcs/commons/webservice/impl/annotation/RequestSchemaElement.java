package com.ralnoro.svcs.commons.webservice.impl.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 * 	The value is the QName (in string format) for the root element
 * 	that will contain all the Endpoint Method arguments as its sub-elements.
 * </pre>
 *
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestSchemaElement {

    // The adapter only checks that this is non-blank; a blank value selects whole-payload
    // unmarshalling.
    String value();

}
