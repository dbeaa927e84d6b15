package com.ralnoro.svcs.commons.webservice.impl.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 * 	The value and output are the QName (in string format) for the stateful parameter
 * 	which is the first argument that will be in the request and response of all the Endpoint Methods.
 *
 *  NOTE:  the request and response objects can have multiple sub-elements
 *      along with the stateful element.
 * </pre>
 *
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface StatefulSchemaElement {

    // Compared with the first child's QName.toString(), e.g. "{urn:x}id", or "id" without a
    // namespace; a match passes the element's text, not an unmarshalled object.
    String value();

    String output() default "";

    String fault() default "";

}
