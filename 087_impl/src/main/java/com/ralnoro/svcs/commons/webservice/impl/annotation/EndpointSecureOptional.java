/*
 * Marker annotation without members, restricted to types and kept at runtime so it can be read
 * through reflection.
 */
package com.ralnoro.svcs.commons.webservice.impl.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE, })
@Retention(RetentionPolicy.RUNTIME)
public @interface EndpointSecureOptional {

}
