package com.ralnoro.svcs.commons.webservice.impl.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 * 	The value is the QName (in string format) for the root element
 * 	that will contain the Endpoint Method return value as its sub-element.
 * </pre>
 *
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseSchemaElement {

    // Parsed with QName.valueOf, so "{urn:x}opResponse" names namespace urn:x and local part
    // opResponse; blank values are ignored.
    String value();

}
