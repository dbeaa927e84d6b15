/*
 * Memberless marker annotation, applicable only to types and retained at runtime for reflective
 * lookup on a class.
 */
package com.ralnoro.svcs.commons.webservice.impl.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE,})
@Retention(RetentionPolicy.RUNTIME)
public @interface EndpointSecureNoDigest {

}
